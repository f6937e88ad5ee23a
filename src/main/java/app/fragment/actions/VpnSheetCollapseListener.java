/*
 * Click handler that, after a 300 ms per-view debounce kept in the shared ClickTracker table,
 * collapses the fragment's bottom sheet if it is fully expanded and then shows the finish
 * interstitial ad when an activity is attached. In any other sheet state an accepted click only
 * updates the recorded click time.
 */
package app.fragment.actions;

import android.util.SparseLongArray;
import android.view.View;

import app.mirevel.AdConfigRegistry;
import util.ClickTracker;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class VpnSheetCollapseListener
        implements View.OnClickListener {
    public final PowerVPNFragment fragment;
    public final View view;

    public VpnSheetCollapseListener(View view , PowerVPNFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        SparseLongArray lastClicks = ClickTracker.getClickTimes();
        View target = this.view;
        // ignore repeated clicks within 300 ms
        if (currentTimeMillis - lastClicks.get(target.getId(), 0) > 300L) {
            ClickTracker.getClickTimes().put(target.getId(), currentTimeMillis);
            int index = PowerVPNFragment.INDEX_ZERO;
            PowerVPNFragment powerVPNFragment = this.fragment;
            // Only STATE_EXPANDED counts; a sheet that is collapsed, dragging or settling is left
            // alone.
            if (powerVPNFragment.getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                powerVPNFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_COLLAPSED);
                androidx.fragment.app.FragmentActivity activity = powerVPNFragment.getActivity();
                // With no activity the sheet still collapses, but no ad is shown.
                if (activity != null) {
                    AdConfigRegistry.finishInterstitialAd.showAd(activity, null);
                }
            }
        }
    }
}
