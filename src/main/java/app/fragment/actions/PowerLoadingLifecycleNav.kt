/*
 * Waits until the owner is resumed, then, in its lifecycle scope, shows the loading ad for the
 * given activity and cancels the enter animator after showAd returns.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.mirevel.AdConfigRegistry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerLoadingLifecycleNav(
    act: FragmentActivity,
    enterAnimator: ValueAnimator
) {
    withResumed {
        // The empty handler swallows any exception, so the animator is not cancelled if showAd
        // throws.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            AdConfigRegistry.loadingAdmobAd.showAd(act) {}
            enterAnimator.cancel()
        }
    }
}
