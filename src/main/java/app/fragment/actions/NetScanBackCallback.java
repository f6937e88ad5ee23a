/*
 * Back-press body for an OnBackPressedCallback on the scan screen: each back press shows the
 * finish interstitial ad from AdConfigRegistry for the fragment's activity with a null second
 * argument, then returns Unit.
 */
package app.fragment.actions;

import androidx.activity.OnBackPressedCallback;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class NetScanBackCallback
        extends Lambda
        implements Function1 {
    public final PowerNetScanFragment fragment;

    public NetScanBackCallback(
            PowerNetScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object
                                       obj) {
        Checks.checkParameter((OnBackPressedCallback) obj, "$this$addCallback");
        // requireActivity throws if the fragment is detached, unlike the null checks on
        // getActivity used by the other handlers.
        AdConfigRegistry.finishInterstitialAd.showAd(fragment.requireActivity(), null);
        return Unit.INSTANCE;
    }
}
