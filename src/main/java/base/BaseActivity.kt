/*
 * onCreate keeps a fixed order: create the binding, set its root as the content view, then call
 * onSetup. Reading binding before onCreate has run throws UninitializedPropertyAccessException.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity that inflates its view binding, shows its root and hands it to [onSetup].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun createBinding(): VB

    abstract fun onSetup(viewBinding: VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        onSetup(binding)
    }
}
