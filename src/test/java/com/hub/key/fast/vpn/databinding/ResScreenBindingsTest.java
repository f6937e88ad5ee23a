/*
 * Checks under Robolectric that the app's screen layouts inflate and that its navigation graph
 * parses into the expected destinations. The first test inflates each layout through its generated
 * binding class with one shared themed inflater. It asserts that one named view was bound in each
 * layout, and that the profile list carries a bottom-sheet behaviour. The second test builds a
 * NavigatorProvider by hand, because NavInflater needs a navigator for every tag the graph uses.
 * It then checks the start screen, that screen's empty arguments and the class of each fragment
 * destination. No state passes between the two tests; each test instance gets its own inflater
 * field.
 */
package com.hub.key.fast.vpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hub.key.fast.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs with the plain platform Application instead of the one the manifest names, so no app
 * start-up code runs before the layouts are inflated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResScreenBindingsTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes used by the layouts resolve as
     * they would on the app's screens; a check that needs another theme clones this inflater, as
     * the dialog check does.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyScreenInflatesThroughItsBinding() {
        // The parent only supplies layout params: with attachToParent false the views are not
        // added to it, so every call sees the same empty parent.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        assertNotNull(FragmentPowerLoadingBinding.inflate(inflater, parent, false).loadingIcon);
        // This inflate takes no attach flag; view binding makes that form for merge-rooted
        // layouts, which are inflated straight into the parent, so parent must not be null here.
        assertNotNull(ConBinding.inflate(inflater, parent).progressText);
        assertNotNull(PowerStateBinding.inflate(inflater, parent, false).tvState);
        assertNotNull(FragmentPowerNetBinding.inflate(inflater, parent, false).downloadSpeedText);
        assertNotNull(ScanBinding.inflate(inflater, parent, false).rotateView);
        assertNotNull(FragmentPowerNetScanBinding.inflate(inflater, parent, false).scanMessageText);
        assertNotNull(PrivacyBinding.inflate(inflater, parent, false).vpnMenu);
        // Inflated without a parent, as a popup's content is; the root then gets no layout params
        // from its XML width and height.
        assertNotNull(PowerPopMenuBinding.inflate(inflater, null, false).tvShare);
        assertNotNull(PowerNativeLBinding.inflate(inflater, parent, false).nativeMedia);
        assertNotNull(PowerNativeSBinding.inflate(inflater, parent, false).nativeView);
        // cloneInContext keeps the inflater's factories but swaps in a CustomDialog-themed
        // context, so the dialog layout resolves its attributes against that style instead of
        // AppTheme.
        LayoutInflater dialog = inflater.cloneInContext(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CustomDialog));
        assertNotNull(PowerDialogBinding.inflate(dialog, parent, false).btConfirm);
        FragmentPowerVpnBinding vpn = FragmentPowerVpnBinding.inflate(inflater, parent, false);
        // The fragment reads the sheet behaviour from the list's layout params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) vpn.rvProfile.getLayoutParams();
        // The cast throws if the list's parent is not a CoordinatorLayout, and getBehavior gives
        // null when the layout sets no behaviour on the list, so either mistake fails here.
        assertTrue(params.getBehavior() instanceof BottomSheetBehavior);
    }

    @Test
    public void navGraphStartsAtLoadingAndHoldsEveryScreen() {
        // A set-up FragmentActivity gives the FragmentNavigator a live FragmentManager; the
        // nav_power container id is only stored, since inflating the graph navigates nowhere.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // NavInflater asks the provider for a navigator per XML tag: navigation for the graph and
        // fragment for each screen. A tag with no navigator makes inflate throw, so both
        // navigators are registered first.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), R.id.nav_power));
        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.power_nav);
        assertEquals(R.id.fragment_loading, graph.getStartDestination());
        // A default argument would give the loading screen non-null arguments at cold start.
        assertTrue(graph.findNode(R.id.fragment_loading).getArguments().isEmpty());
        int[] ids = {R.id.fragment_vpn, R.id.fragment_con, R.id.fragment_state, R.id.fragment_net,
                R.id.fragment_net_do, R.id.fragment_privacy, R.id.fragment_scan, R.id.fragment_net_scan};
        for (int id : ids) {
            FragmentNavigator.Destination node = (FragmentNavigator.Destination) graph.findNode(id);
            // Each id must be a fragment destination in the graph: a missing id gives null from
            // findNode, and a destination of another kind fails the cast. The class name must also
            // start with the checked package and Power prefix.
            assertTrue(node.getClassName().startsWith("com.fenvatra.tool.proxy.main.fragment.Power"));
        }
    }
}
