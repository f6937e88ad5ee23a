/*
 * Launches the app through StartApp.launch before each test, then finds the NavController, the
 * home PowerVPNFragment and its view binding. Each test acts through tap, which clears
 * ClickTracker's click times so the debounce never drops consecutive taps. Tests wait with
 * StartApp.idleUntil for navigation, dialog or bottom-sheet states. Outcomes are read from the
 * result screen's STATE_TYPE (1 after connecting, 0 after disconnecting), VpnState.state,
 * DataStore's profile id, the power-state label, and the intents recorded by Robolectric's
 * shadows.
 */
package com.fenvatra.tool.proxy.main.fragment;

import static app.start.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.start.StartApp;
import app.vpn.VpnState;
import com.github.shadowsocks.database.Profile;
import com.hub.key.fast.vpn.R;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import connection.VpnConnectionState;
import datastore.DataStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.ClickTracker;

/** The home screen's jobs, through the launched app: connect, disconnect, server choice, menu, privacy. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private FragmentActivity activity;
    private NavController nav;
    private PowerVPNFragment home;
    private FragmentPowerVpnBinding views;

    /**
     * Runs before every test and looks up the activity, controller, fragment and binding again
     * each time.
     */
    @Before
    public void launchApp() throws Exception {
        activity = (FragmentActivity) StartApp.launch();
        nav = Navigation.findNavController(activity, R.id.nav_power);
        // Home is the nav host's primary navigation fragment, and the cast fails if another screen
        // is on top after launch.
        home = (PowerVPNFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_power)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        views = home.getViewBinding();
    }

    /** A user's tap: the 300 ms debounce counts real time, which idling does not advance. */
    private static void tap(View view) {
        ClickTracker.getClickTimes().clear();
        // performClick returns true only when a click listener ran, so a tap on a view without one
        // fails here.
        assertTrue(view.performClick());
    }

    private void showsResult(int stateType) throws InterruptedException {
        // Waits for the result screen, then reads STATE_TYPE from its own back stack entry.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_state);
        assertEquals(stateType, nav.getCurrentBackStackEntry().getArguments().getInt("STATE_TYPE"));
    }

    @Test
    public void connectShowsTheConnectedResult() throws Exception {
        tap(views.imageState);
        showsResult(1);
        assertEquals(VpnConnectionState.Connected, VpnState.state);
        assertEquals(activity.getString(R.string.connected), views.powerState.getText().toString());
    }

    @Test
    public void disconnectAsksFirstClosingKeepsTheConnectionConfirmingShowsTheDisconnectedResult() throws Exception {
        tap(views.imageState);
        showsResult(1);
        // Pops down to home and keeps it, so the next tap happens on home again.
        nav.popBackStack(R.id.fragment_vpn, false);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_vpn);

        tap(views.imageState);
        // A tap while connected opens the power dialog instead of disconnecting at once.
        idleUntil(() -> home.getPowerDialog().isResumed());
        // Closing the dialog must leave the connection up and the app on home.
        tap(home.getPowerDialog().binding.iconClose);
        idleUntil(() -> !home.getPowerDialog().isAdded());
        assertEquals(VpnConnectionState.Connected, VpnState.state);
        assertEquals(R.id.fragment_vpn, nav.getCurrentDestination().getId());

        tap(views.imageState);
        idleUntil(() -> home.getPowerDialog().isResumed());
        // Confirming disconnects and leads to the result screen with STATE_TYPE 0.
        tap(home.getPowerDialog().binding.btConfirm);
        showsResult(0);
        assertEquals(VpnConnectionState.Stopped, VpnState.state);
        assertEquals(activity.getString(R.string.not_connected), views.powerState.getText().toString());
    }

    @Test
    public void theTappedSecondServerBecomesTheSelectedOne() throws Exception {
        // Tapping the bottom view opens the server list.
        tap(views.viewBottom);
        RecyclerView list = views.rvProfile;
        // Waits until the list has laid out a row at position 1.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The profile at position 1, read before the tap, is the one expected to become selected.
        Profile second = PowerVPNFragment.getProfiles(home).get(1);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        showsResult(1);
        assertEquals(second.v, DataStore.INSTANCE.getProfileId());
        assertTrue(second.S);
        assertEquals(second.w, views.profileName.getText().toString());
    }

    @Test
    public void theFirstServerChosenAfterAnotherIsTheOneTheServiceConnectsWith() throws Exception {
        // Choosing position 1 and then position 0 checks that the later choice of the first server
        // replaces the earlier one.
        for (int position : new int[] {1, 0}) {
            tap(views.viewBottom);
            idleUntil(() -> views.rvProfile.findViewHolderForAdapterPosition(position) != null);
            tap(views.rvProfile.findViewHolderForAdapterPosition(position).itemView);
            showsResult(1);
            nav.popBackStack(R.id.fragment_vpn, false);
            idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_vpn);
        }
        assertEquals(PowerVPNFragment.getProfiles(home).get(0).v, DataStore.INSTANCE.getProfileId());
    }

    @Test
    public void anotherServerChosenWhileConnectedReloadsTheRunningService() throws Exception {
        tap(views.imageState);
        showsResult(1);
        nav.popBackStack(R.id.fragment_vpn, false);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_vpn);

        tap(views.viewBottom);
        RecyclerView list = views.rvProfile;
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        showsResult(1);
        // The first broadcast the app sent must be the reload, addressed to its own package, after
        // the profile switched to the tapped server.
        Intent reload = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.github.shadowsocks.RELOAD", reload.getAction());
        assertEquals(activity.getPackageName(), reload.getPackage());
        assertEquals(PowerVPNFragment.getProfiles(home).get(1).v, DataStore.INSTANCE.getProfileId());
    }

    @Test
    public void menuRateOpensTheStorePageAndShareTheShareSheet() throws Exception {
        String pkg = activity.getPackageName();
        tap(views.vpnMenu);
        assertTrue(home.menuPopup.isShowing());
        tap(home.menuPopup.getContentView().findViewById(R.id.tv_rating));
        // getNextStartedActivity hands back the intent that the rating tap started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + pkg, store.getDataString());

        tap(views.vpnMenu);
        tap(home.menuPopup.getContentView().findViewById(R.id.tv_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));

        // With no app-store application to take the link, the tap closes the menu and the app stays on home.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, starting the store intent finds no handler and throws, so
        // this rating tap goes down that path.
        tap(views.vpnMenu);
        tap(home.menuPopup.getContentView().findViewById(R.id.tv_rating));
        assertTrue(!home.menuPopup.isShowing());
        assertEquals(R.id.fragment_vpn, nav.getCurrentDestination().getId());
    }

    @Test
    public void privacyOpensFromTheMenuAndBackReturnsHome() throws Exception {
        tap(views.vpnMenu);
        tap(home.menuPopup.getContentView().findViewById(R.id.tv_privacy));
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_privacy);
        assertTrue(!home.menuPopup.isShowing());

        // Cleared as before a tap, so the debounce does not drop the back press.
        ClickTracker.getClickTimes().clear();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_vpn);
    }

    @Test
    public void withScanDisplayOnConnectGoesThroughTheScanScreenToOneResultAndHomeShowsConnected() throws Exception {
        // Setting SHOW_SCAN to this value makes the connect go through the scan screen.
        app.storage.CounterStore.put("qq", "SHOW_SCAN");
        tap(views.imageState);
        // The scan screen comes first, and its back stack entry carries STATE_TYPE 1.
        idleUntil(() -> nav.getCurrentDestination().getId() != R.id.fragment_vpn);
        assertEquals(1, nav.getBackStackEntry(R.id.fragment_scan).getArguments().getInt("STATE_TYPE"));
        showsResult(1);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_vpn);
        // Home stays: no second connect ad leads to another result screen.
        for (long end = System.currentTimeMillis() + 8_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // For eight seconds of wall time, each 50 ms sleep is paired with 100 ms of looper
            // time, and home is checked after each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(R.id.fragment_vpn, nav.getCurrentDestination().getId());
        }
        assertEquals(activity.getString(R.string.connected), views.powerState.getText().toString());
    }

    @Test
    public void theNetIconOpensTheNetworkTest() {
        tap(views.netIcon);
        // Checked right after the tap without idling, so the navigation happens at once.
        assertEquals(R.id.fragment_net_scan, nav.getCurrentDestination().getId());
    }

    @Test
    public void backClosesTheMenuThenTheOpenServerListAndStaysHome() throws Exception {
        tap(views.vpnMenu);
        // The first back press only closes the menu popup.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!home.menuPopup.isShowing());

        tap(views.viewBottom);
        // Waits for the server list's bottom sheet to finish expanding.
        idleUntil(() -> home.getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back collapses the expanded sheet instead of leaving home.
        idleUntil(() -> home.getBottomSheet().getState() == BottomSheetBehavior.STATE_COLLAPSED);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Once the sheet is collapsed, another back press still leaves the app on home.
        assertEquals(R.id.fragment_vpn, nav.getCurrentDestination().getId());
    }
}
