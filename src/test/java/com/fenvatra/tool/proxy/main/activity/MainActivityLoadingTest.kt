/*
 * Launches MainActivity under Robolectric and follows the loading screen. On the first launch, the
 * servers and ad caps from the release config are saved. A timed stop counter counts only while
 * the app stays in the background. The loading screen hands over to home, and a return from the
 * background passes through it again. The loading ad is counted, an ErrorModel shows as a
 * snackbar, a referred install connects on its own, and the install referrer sets REFER_VALUE.
 * Config and ad work run on other threads, so tests either poll CounterStore with waitFor or idle
 * the main looper for a set time. CounterStore keys carry state from one launch to the next within
 * a test.
 */
package com.fenvatra.tool.proxy.main.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper.getMainLooper
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.fragment.actions.BindingFragment
import app.storage.CounterStore
import com.fenvatra.tool.proxy.model.ErrorModel
import com.github.shadowsocks.database.PrivateDatabase
import com.hub.key.fast.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import datastore.DataStore
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityLoadingTest {
    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs the work that startup posted.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(getMainLooper()).idle() }

    /** The remote-config fetch completes on its own thread. */
    private fun waitFor(millis: Int = 2000, done: () -> Boolean) {
        // Polls every 20 ms, so the default 2000 ms gives 100 checks. It returns silently when
        // time runs out and leaves any failure to the assertions that follow.
        for (i in 0 until millis / 20) {
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun firstLaunchSavesTheServersAndAdCapsOfReleaseConfig() {
        launch()
        // A non-zero DEFAULT_CLICK is taken as the sign that the config's values have been stored.
        waitFor { CounterStore.get<Int>(0, "DEFAULT_CLICK") != 0 }
        // The saved servers must come back in this order.
        assertEquals(listOf("United States", "Germany", "Japan"), PrivateDatabase.a().d().map { it.w })
        assertEquals(15, CounterStore.get<Int>(0, "DEFAULT_CLICK"))
        assertEquals(20, CounterStore.get<Int>(0, "LoadingAdmob_default_show"))
        assertEquals(3L, CounterStore.get<Long>(0L, "STOP_COUNT"))
    }

    @Test
    fun aTimedStopCountsOnlyWhenTheAppStaysInTheBackground() {
        val controller = launch()
        waitFor { CounterStore.get<Int>(0, "DEFAULT_CLICK") != 0 }
        CounterStore.put(1L, "stop_time")

        controller.pause().stop()
        // A return to the foreground right after the stop must cancel the pending count, so 1.5 s
        // later CURRENT_STOP_COUNT is still 0.
        controller.restart().resume()
        Thread.sleep(1500)
        assertEquals(0L, CounterStore.get<Long>(0L, "CURRENT_STOP_COUNT"))

        controller.pause().stop()
        // Staying stopped lets the timed count land, and it must raise the count to exactly 1.
        waitFor(3000) { CounterStore.get<Long>(0L, "CURRENT_STOP_COUNT") != 0L }
        assertEquals(1L, CounterStore.get<Long>(0L, "CURRENT_STOP_COUNT"))
        // Runs what the stop posted to the main looper before the test ends.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun loadingScreenGoesOnToTheHomeScreenAndABackgroundReturnPassesThroughItAgain() {
        val controller = launch()
        val nav = controller.get().findNavController(R.id.nav_power)
        // Two seconds of looper time lets the loading screen hand over to home.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.fragment_vpn, nav.currentDestination?.id)

        val shown = ArrayList<Int>()
        // The listener is called at once with the current destination, which is why the expected
        // list starts with fragment_vpn.
        nav.addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        controller.pause().stop().restart().resume()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A return from the background goes through the loading screen and then back to home.
        assertEquals(listOf(R.id.fragment_vpn, R.id.fragment_loading, R.id.fragment_vpn), shown)
    }

    @Test
    @Config(shadows = [EndlessSpinnerShadow::class])
    fun withTheAdConfigSavedTheLoadingScreenShowsItsAdThenGoesOn() {
        // The first launch only stores the config; it is then stopped and destroyed, so the second
        // launch starts with the ad settings already saved.
        launch().also { waitFor { CounterStore.get<Int>(0, "DEFAULT_CLICK") != 0 } }.pause().stop().destroy()
        // Taken as a baseline, so the check does not depend on earlier counts.
        val shown = CounterStore.get<Int>(0, "LoadingAdmob_show")
        val nav = launch().get().findNavController(R.id.nav_power)
        // Up to 100 rounds of 100 ms of wall time plus 100 ms of looper time, which gives the ad's
        // background work about ten seconds.
        for (i in 0 until 100) {
            if (nav.currentDestination?.id == R.id.fragment_vpn) break
            Thread.sleep(100)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(R.id.fragment_vpn, nav.currentDestination?.id)
        // Showing the loading ad once raises LoadingAdmob_show by exactly one.
        assertEquals(shown + 1, CounterStore.get<Int>(0, "LoadingAdmob_show"))
    }

    @Test
    fun anErrorModelOfTheHomeScreenShowsAsASnackbar() {
        val controller = launch()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_power)!!
        // The home screen is the nav host's primary navigation fragment.
        val home = host.childFragmentManager.primaryNavigationFragment as BindingFragment<*>
        // Setting an ErrorModel in the view model's state live data is the only trigger used here.
        home.viewModel!!.stateLiveData.value.value = ErrorModel("Server list unavailable")
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Counted rather than just found, so the message must appear exactly once, neither missing
        // nor doubled.
        assertEquals(1, texts(controller.get().window.decorView).count { it == "Server list unavailable" })
    }

    @Test
    fun withSavedServersAndAReferredInstallTheLoadingScreenConnectsOnItsOwn() {
        // This first launch saves the servers, so the next launch finds them.
        launch().pause().stop().destroy()
        CounterStore.put(true, "REFER_VALUE")
        // With a null prepare result, VpnService.prepare reports that permission is already
        // granted, so starting the service needs no consent screen.
        ShadowVpnService.setPrepareResult(null)
        launch()
        // The auto-connect path had the first saved server chosen for the service it starts.
        assertEquals(PrivateDatabase.a().d().first().v, DataStore.profileId)
    }

    @Test
    fun theInstallReferrerMarksAReferredInstallAndNotAnOrganicOne() {
        assertEquals(true, referValueAfterAnInstallFrom("utm_source=partner&utm_medium=cpc"))
        // An organic referrer must leave REFER_VALUE false.
        assertEquals(false, referValueAfterAnInstallFrom("utm_source=google-play&utm_medium=organic"))
    }

    /** The host's part: Play Store's referrer service answers the app's start with [referrer]. */
    private fun referValueAfterAnInstallFrom(referrer: String): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Installs the store package and registers its referrer service with the bind intent
        // filter, so the app's referrer client can find the service.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply {
                packageName = service.packageName
                applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
                versionCode = 80837300
            })
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Binding with that intent returns this stub, whose c answers every request with the given
        // referrer under install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service,
            object : IGetInstallReferrerService.Stub() {
                override fun c(request: Bundle) = bundleOf("install_referrer" to referrer)
            })
        // A full launch and teardown gives the app time to query the referrer and store
        // REFER_VALUE before it is read.
        launch().pause().stop().destroy()
        return CounterStore.get(false, "REFER_VALUE")
    }

    /**
     * Collects the text of every TextView under view, depth first in child order; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
