/*
 * Gives every screen view model one state LiveData, created only when it is first read through the
 * Lazy.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvatra.tool.proxy.model.StateModel

/**
 * Base view model of the screens: states posted to [stateLiveData] are observed by BindingFragment,
 * which shows an ErrorModel as a snackbar.
 */
open class Presenter : ViewModel() {
    @JvmField
    val stateLiveData: Lazy<MutableLiveData<StateModel>> = lazy { MutableLiveData<StateModel>() }
}
