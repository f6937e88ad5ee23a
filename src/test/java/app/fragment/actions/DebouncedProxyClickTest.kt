/*
 * Checks that DebouncedProxyClick on the power screen's click area passes a tap on to the image
 * state view's listener. A second tap inside the 300 ms window is swallowed, and a tap after the
 * window passes through again.
 */
package app.fragment.actions

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.hub.key.fast.vpn.R
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.ClickTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedProxyClickTest {
    @Test
    fun secondTapWithin300msIsIgnoredAndALaterOneAccepted() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = FragmentPowerVpnBinding.inflate(LayoutInflater.from(context), null, false)
        // The click times are shared app-wide, so an entry left by another test for this view id
        // could swallow the first tap.
        ClickTracker.getClickTimes().clear()
        var connectClicks = 0
        binding.imageState.setOnClickListener { connectClicks++ }
        binding.viewClick.setOnClickListener(DebouncedProxyClick(binding.viewClick, binding))

        binding.viewClick.performClick()
        binding.viewClick.performClick()
        assertEquals(1, connectClicks)

        // Real time, 20 ms past the window, so the next tap counts again.
        Thread.sleep(320)
        binding.viewClick.performClick()
        assertEquals(2, connectClicks)
    }
}
