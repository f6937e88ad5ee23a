/*
 * Click handler that toggles the fragment's bottom sheet after a 300 ms per-view debounce and then
 * shows an interstitial ad chosen by the direction: collapsing uses finishInterstitialAd,
 * expanding uses inInterstitialAd. Both branches end in the same showAd call with the fragment's
 * activity and a null second argument.
 */
package app.fragment.actions;

import android.util.SparseLongArray;
import android.view.View;

import app.mirevel.AdConfigRegistry;
import util.ClickTracker;
import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class VpnSheetToggleListener
        implements View.OnClickListener {
    public final PowerVPNFragment fragment;
    public final View view;

    public VpnSheetToggleListener(View view , PowerVPNFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity;
        ADRepository<i6.a_2> adRepository;
        long currentTimeMillis = System.currentTimeMillis();
        SparseLongArray lastClicks = ClickTracker.getClickTimes();
        View target = this.view;
        // ignore repeated clicks within 300 ms
        if (currentTimeMillis - lastClicks.get(target.getId(), 0) > 300L) {
            ClickTracker.getClickTimes().put(target.getId(), currentTimeMillis);
            int index = PowerVPNFragment.INDEX_ZERO;
            PowerVPNFragment powerVPNFragment = this.fragment;
            // Every state other than STATE_EXPANDED, including collapsed, hidden or mid-drag,
            // takes the expand branch.
            if (powerVPNFragment.getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                powerVPNFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_COLLAPSED);
                activity = powerVPNFragment.getActivity();
                // The sheet state has already changed here; a detached fragment just skips the ad.
                if (activity == null) {
                    return;
                }
                adRepository = AdConfigRegistry.finishInterstitialAd;
            } else {
                powerVPNFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_EXPANDED);
                activity = powerVPNFragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Holding the chosen repository in adRepository lets both branches share the
                // single showAd call below.
                adRepository = AdConfigRegistry.inInterstitialAd;
            }
            adRepository.showAd(activity, null);
        }
    }
}
