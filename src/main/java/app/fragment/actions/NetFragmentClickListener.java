package app.fragment.actions;

import android.view.View;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerNetFragment;

/**
 * Click handler that requests the finish interstitial with no completion callback, then calls k
 * with fragment_vpn in the same click.
 */
public final class NetFragmentClickListener implements View.OnClickListener {
    public final PowerNetFragment fragment;

    public NetFragmentClickListener(PowerNetFragment powerNetFragment) {
        this.fragment = powerNetFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = PowerNetFragment.DEFAULT_STATE;
        PowerNetFragment netFragment = this.fragment;
        gc.k_2.f(netFragment, "this$0");
        AdConfigRegistry.finishInterstitialAd.showAd(netFragment.O(), null);
        a0.a_2.r(netFragment).k(R.id.fragment_vpn, false);
    }
}
