package com.fenvatra.tool.proxy.main.activity

import android.os.Looper.getMainLooper
import app.storage.CounterStore
import com.github.shadowsocks.database.PrivateDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityLoadingTest {
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(getMainLooper()).idle() }

    /** The remote-config fetch completes on its own thread. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun firstLaunchSavesTheServersAndAdCapsOfReleaseConfig() {
        launch()
        waitFor { CounterStore.get<Int>(0, "DEFAULT_CLICK") != 0 }
        assertEquals(listOf("United States", "Germany", "Japan"), PrivateDatabase.a().d().map { it.w })
        assertEquals(15, CounterStore.get<Int>(0, "DEFAULT_CLICK"))
        assertEquals(20, CounterStore.get<Int>(0, "LoadingAdmob_default_show"))
        assertEquals(3L, CounterStore.get<Long>(0L, "STOP_COUNT"))
    }
}
