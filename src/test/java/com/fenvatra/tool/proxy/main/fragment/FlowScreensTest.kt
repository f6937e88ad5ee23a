package com.fenvatra.tool.proxy.main.fragment

import android.net.TrafficStats
import android.os.Bundle
import android.os.Looper
import android.text.format.Formatter
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenvatra.tool.proxy.main.activity.MainActivity
import com.hub.key.fast.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Flow screens in the launched MainActivity: each reaches the next with its arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlowTrafficStatsShadow::class])
class FlowScreensTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav: NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_power) as NavHostFragment).navController

    private fun open(destination: Int, stateType: Int): Bundle {
        val args = Bundle().apply { putInt("STATE_TYPE", stateType) }
        nav.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return args
    }

    /** Runs the main looper (and gives the ad wait's background thread time) until [destination] shows. */
    private fun runUntilAt(destination: Int) {
        val deadline = System.currentTimeMillis() + 30_000
        while (nav.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(destination, nav.currentDestination?.id)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun assertArgs(sent: Bundle, destination: Int) =
        assertEquals(sent.getInt("STATE_TYPE"), nav.getBackStackEntry(destination).arguments!!.getInt("STATE_TYPE"))

    @Test
    fun resultScreenShowsConnectedOrDisconnectedByStateType() {
        open(R.id.fragment_state, 1)
        assertEquals(activity.getString(R.string.state_con), text(R.id.tv_state))
        open(R.id.fragment_state, 0)
        assertEquals(activity.getString(R.string.state_dis), text(R.id.tv_state))
    }

    @Test
    fun networkTestCardOfResultScreenOpensNetworkScan() {
        val args = open(R.id.fragment_state, 1)
        activity.findViewById<android.view.View>(R.id.bt_net).performClick()
        assertEquals(R.id.fragment_net_scan, nav.currentDestination?.id)
        assertArgs(args, R.id.fragment_net_scan)
    }

    @Test
    fun networkScanReachesNetworkTestThenTrafficMonitorWithItsArguments() {
        val args = open(R.id.fragment_net_scan, 1)
        runUntilAt(R.id.fragment_net)
        assertArgs(args, R.id.fragment_net_do)
        assertArgs(args, R.id.fragment_net)
    }

    @Test
    fun backFromResultAndTrafficMonitorReturnsHome() {
        for (screen in listOf(R.id.fragment_state, R.id.fragment_net)) {
            nav.navigate(R.id.fragment_vpn)
            open(screen, 1)
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(R.id.fragment_vpn, nav.currentDestination?.id)
        }
    }

    @Test
    fun trafficMonitorPrintsTheSpeedOfChangedByteCounts() {
        FlowTrafficStatsShadow.rx = 10_000L
        FlowTrafficStatsShadow.tx = 5_000L
        open(R.id.fragment_net, 0)
        FlowTrafficStatsShadow.rx += 3_000L
        FlowTrafficStatsShadow.tx += 1_000L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // 3000 and 1000 bytes in one 500 ms pass
        assertEquals(Formatter.formatFileSize(activity, 6_000L) + "/s", text(R.id.tv_down))
        assertEquals(Formatter.formatFileSize(activity, 2_000L) + "/s", text(R.id.tv_up))
    }
}
