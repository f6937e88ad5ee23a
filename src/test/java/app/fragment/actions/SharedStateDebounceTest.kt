package app.fragment.actions

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.ClickTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedStateDebounceTest {
    @Test
    fun secondTapWithin300msIsIgnoredAndALaterOneAccepted() {
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 0x7f0a0101 }
        val listener = DebouncedRecordClick(view)

        listener.onClick(view)
        val accepted = ClickTracker.getClickTimes().get(view.id)
        assertTrue(accepted > 0)

        while (System.currentTimeMillis() == accepted) Thread.sleep(1)
        listener.onClick(view)
        assertEquals(accepted, ClickTracker.getClickTimes().get(view.id))

        Thread.sleep(320)
        listener.onClick(view)
        assertTrue(ClickTracker.getClickTimes().get(view.id) > accepted + 300)
    }
}
