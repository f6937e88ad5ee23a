/*
 * Click listener for PowerNetFragment with no debounce. Every click shows the finish interstitial
 * and then returns to fragment_vpn by popping the back stack.
 */
package app.fragment.actions;

import android.view.View;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerNetFragment;

public final class NetFragmentClickListener implements View.OnClickListener {
    public final PowerNetFragment fragment;

    public NetFragmentClickListener(PowerNetFragment powerNetFragment) {
        this.fragment = powerNetFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = PowerNetFragment.DEFAULT_STATE;
        PowerNetFragment netFragment = this.fragment;
        // A null fragment throws here, before the ad or the navigation step runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(netFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached when
        // clicked.
        AdConfigRegistry.finishInterstitialAd.showAd(netFragment.requireActivity(), null);
        // With inclusive set to false, fragment_vpn remains on the stack as the new top
        // destination.
        views.ViewFinder.findNavController(netFragment).popBackStack(R.id.fragment_vpn, false);
    }
}
