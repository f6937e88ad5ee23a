/*
 * Completes the progress animation up to 100, then stops the spinner and shows the connect ad,
 * passing LaunchConAction as the callback.
 */
package app.fragment.actions

import com.fenvatra.tool.proxy.main.fragment.PowerConFragment
import app.mirevel.AdConfigRegistry
import kotlinx.coroutines.delay

class ConAnimateNavCoroutine2(private val fragment: PowerConFragment) {
    suspend operator fun invoke() {
        fragment.progressAnimator.pause()
        // With statusCode 40, the bar runs from 40 to 100 in 500 ms.
        fragment.progressAnimator.setIntValues(fragment.statusCode, 100)
        fragment.progressAnimator.duration = 500
        fragment.progressAnimator.start()
        delay(500L)

        fragment.spinAnimator.cancel()

        AdConfigRegistry.connectAdmobAd.showAd(
            fragment.requireActivity(),
            LaunchConAction(fragment) as () -> Unit
        )
    }

}
