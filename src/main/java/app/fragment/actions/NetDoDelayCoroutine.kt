/*
 * Finishes the progress bar and then shows the connect ad.
 */
package app.fragment.actions

import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment
import kotlinx.coroutines.delay

class NetDoDelayCoroutine(
    val fragment: PowerNetDoFragment,
) {
    suspend operator fun invoke() {
        fragment.progressAnimator.pause()
        // Runs the bar from the current statusCode to 100 in 500 ms. The equal delay lets that run
        // end before the spinner stops and showAd gets NetDoLaunchAction as its callback.
        fragment.progressAnimator.setIntValues(fragment.statusCode, 100)
        fragment.progressAnimator.setDuration(500)
        fragment.progressAnimator.start()
        delay(500)
        fragment.spinAnimator.cancel()
        @Suppress("UNCHECKED_CAST")
        AdConfigRegistry.connectAdmobAd.showAd(fragment.requireActivity(), NetDoLaunchAction(fragment) as () -> Unit)
    }
}
