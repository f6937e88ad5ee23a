package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;

/**
 * Back-press callback that shows the finish interstitial with no follow-up action. Nothing else
 * happens on back here.
 */
public final class ScanBackPressed extends gc.l_2 implements fc.l_2 {
    public final PowerScanFragment fragment;

    public ScanBackPressed(PowerScanFragment powerScanFragment) {
        super(1);
        this.fragment = powerScanFragment;
    }

    @Override
    public final Object d(Object obj) {
        androidx.activity.j_2 callback = (androidx.activity.j_2) obj;
        gc.k_2.f(callback, "$this$addCallback");
        AdConfigRegistry.finishInterstitialAd.showAd(this.fragment.O(), null);
        return tb.m_2.a;
    }
}
