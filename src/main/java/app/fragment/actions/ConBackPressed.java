package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerConFragment;

/**
 * Back-press callback that shows the finish interstitial with no follow-up action. Nothing else
 * happens on back here.
 */
public final class ConBackPressed extends gc.l_2 implements fc.l_2 {
    public final PowerConFragment fragment;

    public ConBackPressed(PowerConFragment powerConFragment) {
        super(1);
        this.fragment = powerConFragment;
    }

    @Override
    public final Object d(Object obj) {
        androidx.activity.j_2 callback = (androidx.activity.j_2) obj;
        gc.k_2.f(callback, "$this$addCallback");
        AdConfigRegistry.finishInterstitialAd.showAd(this.fragment.O(), null);
        return tb.m_2.a;
    }
}
