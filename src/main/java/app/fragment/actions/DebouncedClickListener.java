/*
 * Click listener with a per-view debounce. It keys the shared ClickTracker.getClickTimes map by
 * the stored view's id. An accepted tap shows the finish interstitial and then pops the back stack
 * down to fragment_vpn.
 */
package app.fragment.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.fragment.NavHostFragment;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerStateFragment;
import util.ClickTracker;

public final class DebouncedClickListener implements View.OnClickListener {
    public final PowerStateFragment fragment;
    /**
     * Only this view's id is used as the debounce key; the view argument of onClick is ignored.
     */
    public final View view;

    public DebouncedClickListener(AppCompatImageView appCompatImageView, PowerStateFragment powerStateFragment) {
        this.view = appCompatImageView;
        this.fragment = powerStateFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: a click accepted at 1000 ms and a new tap at 1250 ms give a gap of 250, which
        // is not above 300, so the tap is dropped. A tap at 1301 ms gives 301 and passes. A
        // missing entry reads as 0, so a first tap passes.
        long currentTime = System.currentTimeMillis();
        // Ignore clicks within 300 ms of the last accepted one.
        if (currentTime - ClickTracker.getClickTimes().get(this.view.getId(), 0L) > 300) {
            // The time is recorded before the ad and navigation steps, so any tap checked after
            // this point measures from now.
            ClickTracker.getClickTimes().put(this.view.getId(), currentTime);
            AdConfigRegistry.finishInterstitialAd.showAd(this.fragment.requireActivity(), null);
            // With inclusive set to false, fragment_vpn stays on the stack and every destination
            // above it is removed.
            NavHostFragment.findNavController(this.fragment).popBackStack(R.id.fragment_vpn, false);
        }
    }
}
