/*
 * Runs once per launch: it suspends until lifecycleOwner is resumed, then in one synchronous block
 * chooses an ad, binds it through the repository that holds it and records the show.
 */
package app.mirevel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBinding
import com.fenvatra.tool.proxy.ads.ADRepository
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a loaded native ad into the layout ADRepository.showNative inflated, once the owner is
 * resumed: this slot's sharedAd (shared = true), else its cachedAd, else the backup native slot's
 * ad, which then stops this slot from rebinding until the screen stops. The shown ad is counted.
 */
class NativeAdShowBlock(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val repository: ADRepository<*>,
    private val shared: Ref.BooleanRef,
    private val isLarge: Boolean,
    private val binding: ViewBinding,
    private val parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.withResumed {
            val backup = AdConfigRegistry.backupNativeAd
            // An ad already on screen is not bound again (recordShow notifies the slot itself).
            if (repository.isShowing || backup.isShowing) return@withResumed
            var source: ADRepository<*> = repository
            // sharedAd wins over cachedAd. For example, sharedAd null and cachedAd X binds X from
            // this slot, with shared set to false.
            var ad = repository.sharedAd ?: repository.cachedAd
            if (ad == null) {
                source = backup
                // When neither slot has an ad, nothing is bound and isStopped keeps its old value.
                ad = backup.sharedAd ?: backup.cachedAd ?: return@withResumed
                repository.isStopped = true
            }
            // The identity check tells the caller through the shared Ref which field the ad came
            // from; for example, a backup sharedAd Y gives true.
            shared.element = ad === source.sharedAd
            // The chosen slot must hold a NativeAd here, or the cast throws ClassCastException.
            source.bindNativeAd(ad as NativeAd, isLarge, binding)
            source.recordShow()
        }
    }
}
