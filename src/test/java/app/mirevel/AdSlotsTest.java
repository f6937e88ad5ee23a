/*
 * Exercises the ad slots under Robolectric: capped loading through AdLoader, interstitial and
 * native showing, waiting for a result, the refresh loop, and a retried failure. The slots live in
 * AdConfigRegistry and keep their state between tests, so setUp stores the cap configuration and
 * resets every slot. TestLoads.failNext makes the next loads fail. The waits mix idling the paused
 * main looper with short real sleeps, so work off the main thread can progress.
 */
package app.mirevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.AppContextProvider;
import app.storage.CounterStore;
import app.vpn.VpnState;

import com.fenvatra.tool.proxy.ads.ADRepository;
import com.google.android.gms.ads.internal.client.TestLoads;
import com.hub.key.fast.vpn.R;
import connection.VpnConnectionState;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import launcher.CoroutineLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Ad slots through the project's own code (AdLoader, ADRepository) over the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSlotsTest {
    /**
     * Caps of 3 clicks and 15 shows overall, and the same per slot; InInterstitial is switched off
     * for the show test.
     */
    private static final String CONFIGS = "{\"allClickCount\":3,\"allShowCount\":15,\"configList\":["
            + "{\"tag\":\"ConnectAdmob\",\"id\":\"unit/connect\",\"showConfig\":\"on\",\"click\":3,\"show\":15},"
            + "{\"tag\":\"InInterstitial\",\"id\":\"unit/in\",\"showConfig\":\"off\",\"click\":3,\"show\":15},"
            + "{\"tag\":\"LoadingAdmob\",\"id\":\"unit/loading\",\"showConfig\":\"on\",\"click\":3,\"show\":15},"
            + "{\"tag\":\"HomeNativeAdmob\",\"id\":\"unit/home\",\"showConfig\":\"on\",\"click\":3,\"show\":15}]}";

    @Before
    public void setUp() {
        // The code under test reads its context from this static.
        AppContextProvider.context = RuntimeEnvironment.getApplication();
        // Read once, when AdConfigRegistry builds its slots.
        CounterStore.put(CONFIGS, "adConfigs");
        for (ADRepository<?> repo : AdConfigRegistry.getAdRepositories()) {
            // Resets every slot field a test can change, so each test starts with no cached or
            // shared ad and adState 5.
            repo.sharedAd = null;
            repo.cachedAd = null;
            repo.isShowing = false;
            repo.adState = 5;
            repo.isLoaded = repo.enabledByDefault;
        }
        TestLoads.failNext = 0;
    }

    @After
    public void tearDown() {
        // One test switches the VPN state; putting it back keeps the other tests on the default.
        VpnState.state = VpnConnectionState.Idle;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idling plus a 10 ms sleep, about 3 s of real time; a timeout
        // returns quietly. await(() -> false) always runs every round, as a fixed wait before
        // checking that nothing happened.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void requestAdLoadsWithinCapsAndRefusesPastThemUntilTheNextDay() throws Exception {
        ADRepository slot = AdConfigRegistry.connectAdmobAd;
        AdLoader.requestAd(1, slot);
        await(() -> slot.cachedAd != null);
        // A successful load leaves the ad in cachedAd and sets adState to 2.
        assertTrue(slot.cachedAd instanceof i6.a_2);
        assertEquals(2, slot.adState);

        long now = System.currentTimeMillis();
        // Each round pins one counter at its cap: first AD_ALL_SHOW at 15, then AD_ALL_CLICK at 3.
        // AD_TIME is set to now so the counters count as today's.
        for (String[] cap : new String[][] {{"AD_ALL_SHOW", "15"}, {"AD_ALL_CLICK", "3"}}) {
            slot.cachedAd = null;
            slot.adState = 5;
            CounterStore.put(now, "AD_TIME");
            CounterStore.put(0, "AD_ALL_SHOW");
            CounterStore.put(0, "AD_ALL_CLICK");
            CounterStore.put(Integer.parseInt(cap[1]), cap[0]);
            AdLoader.requestAd(1, slot);
            await(() -> false);
            // At a cap the request is refused: adState becomes 1 and no ad is cached. cap[0] names
            // the failing round in the message.
            assertEquals(cap[0], 1, slot.adState);
            assertNull(cap[0], slot.cachedAd);
        }
        // A day later the counters start again from 0 and the slot loads.
        CounterStore.put(now - 25 * 3600_000L, "AD_TIME");
        AdLoader.requestAd(1, slot);
        await(() -> slot.cachedAd != null);
        assertEquals(2, slot.adState);
        // The -1 default tells a reset 0 apart from a missing key.
        assertEquals(0, (int) CounterStore.get(-1, "AD_ALL_CLICK"));
    }

    @Test
    public void showAdShowsCountsAndContinues() throws Exception {
        // setup() creates, starts and resumes the activity, so the ad dialog has a live window to
        // attach to.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ADRepository slot = AdConfigRegistry.connectAdmobAd;
        AdLoader.requestAd(1, slot);
        await(() -> slot.cachedAd != null);
        int[] continued = {0};
        slot.showAd(activity, () -> {
            continued[0]++;
            return kotlin.Unit.INSTANCE;
        });
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The tap on the dialog's ad view is counted as a click. The continuation is posted to the
        // main looper, so it has not run until the looper idles.
        assertEquals(0, continued[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, continued[0]);
        assertEquals(1, (int) CounterStore.get(0, "AD_ALL_SHOW"));
        // Each show and click raises both the overall counter and the slot's tag-named counter,
        // such as ConnectAdmob_show.
        assertEquals(1, (int) CounterStore.get(0, "ConnectAdmob_show"));
        assertEquals(1, (int) CounterStore.get(0, "AD_ALL_CLICK"));
        assertEquals(1, (int) CounterStore.get(0, "ConnectAdmob_click"));
        // A shown interstitial is consumed: the slot no longer holds it.
        assertNull(slot.cachedAd);
        // The show's paid event reached CommonHelper's revenue report.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("Ad_Impression_Revenue")));

        // A slot set "off" shows nothing and continues at once.
        ADRepository off = AdConfigRegistry.inInterstitialAd;
        off.cachedAd = slot.cachedAd;
        off.showAd(activity, () -> {
            continued[0]++;
            return kotlin.Unit.INSTANCE;
        });
        // Here the continuation ran at once without idling, and no new dialog appeared.
        assertEquals(2, continued[0]);
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void showNativePutsTheHeadlineIntoTheContainer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ADRepository slot = AdConfigRegistry.homeNativeAdmobAd;
        slot.showNative(container, activity, false);
        // setUp left the slot empty, so showNative has to load the ad first.
        await(() -> slot.isShowing);
        TextView title = container.findViewById(R.id.native_title);
        assertEquals("Test ad", title.getText().toString());
        // Unlike the interstitial, the native ad stays cached after it is shown, and its show is
        // counted under HomeNativeAdmob_show.
        assertNotNull(slot.cachedAd);
        assertEquals(1, (int) CounterStore.get(0, "HomeNativeAdmob_show"));
    }

    @Test
    public void adResultWaitDeliversReadyOnTheMainThread() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ADRepository slot = AdConfigRegistry.connectAdmobAd;
        AdLoader.requestAd(1, slot);
        await(() -> slot.cachedAd != null);
        Object[] result = new Object[2];
        ADRepository.fillAnimation(slot, activity, 0L, (scope, code) -> {
            result[0] = code;
            result[1] = Looper.myLooper() == Looper.getMainLooper();
            return kotlin.Unit.INSTANCE;
        }, 6);
        // Each round moves the looper clock 100 ms and sleeps 10 ms of real time, for up to 1000
        // rounds, so both posted delays and off-thread waits can finish.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Code 2 arrives, delivered on the main thread.
        assertEquals(2, result[0]);
        assertEquals(true, result[1]);
    }

    @Test
    public void aWaitPastItsTimeoutDeliversOnlyTheTimeoutWithAnAdReady() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ADRepository slot = AdConfigRegistry.connectAdmobAd;
        AdLoader.requestAd(1, slot);
        await(() -> slot.cachedAd != null);
        // With sharedAd also set, an ad is ready for the whole wait.
        slot.sharedAd = slot.cachedAd;
        // Disconnected and connected states poll with different fetchers.
        for (VpnConnectionState state : new VpnConnectionState[] {VpnConnectionState.Stopped, VpnConnectionState.Connected}) {
            VpnState.state = state;
            java.util.List<Object> results = new java.util.ArrayList<>();
            slot.loadAd(activity, false, 0L, (scope, code) -> {
                results.add(code);
                return kotlin.Unit.INSTANCE;
            });
            // Thirty rounds move the looper clock on by 3 s.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(10);
            }
            // Equality with [6] proves exactly one delivery, the timeout code only, with no ready
            // code after it, in both states.
            assertEquals(state.toString(), java.util.List.of(6), results);
        }
    }

    @Test
    public void refreshLoopLoadsEachSlotWithItsOwnType() throws Exception {
        // A null context means EmptyCoroutineContext, so the loop runs on the Main dispatcher,
        // which the looper idling below drives.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null,
                new app.fragment.actions.AdRefreshLoop(null), 3);
        ADRepository home = AdConfigRegistry.homeNativeAdmobAd;
        ADRepository connect = AdConfigRegistry.connectAdmobAd;
        // Up to 200 rounds of 500 ms of looper time, stopping once both slots hold an ad.
        for (int i = 0; i < 200 && (home.cachedAd == null || connect.cachedAd == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(10);
        }
        assertTrue(home.cachedAd instanceof com.google.android.gms.ads.nativead.NativeAd);
        // The native slot gets a NativeAd, and the connect slot gets an ad of a different type.
        assertTrue(connect.cachedAd instanceof i6.a_2);
    }

    @Test
    public void failedLoadSetsStateOneAndRetriesOnce() throws Exception {
        ADRepository slot = AdConfigRegistry.loadingAdmobAd;
        TestLoads.failNext = 5;
        AdLoader.requestAd(1, slot);
        // Two loads use up two forced failures, taking 5 down to 3, and leave adState 1. The fixed
        // wait after this gives a second retry time to take the count to 2.
        await(() -> TestLoads.failNext == 3 && slot.adState == 1);
        await(() -> false);
        assertEquals(1, slot.adState);
        assertNull(slot.cachedAd);
        // The backup interstitial has no ad unit id, so the two loads used were this slot's: the first and one retry.
        assertEquals(3, TestLoads.failNext);
    }
}
