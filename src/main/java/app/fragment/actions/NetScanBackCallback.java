package app.fragment.actions;

import androidx.activity.OnBackPressedCallback;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
import functions.FunctionBase;
import results.VoidResult;
import runtime.Checks;
import runtime.LambdaBase;

/**
 * Back-press action for the net scan screen that shows the finish interstitial ad. The argument is
 * cast before the null check, so a wrong type fails with ClassCastException.
 */
public final class NetScanBackCallback
        extends LambdaBase
        implements FunctionBase {
    public final PowerNetScanFragment fragment;

    public NetScanBackCallback(
            PowerNetScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object
                                       obj) {
        Checks.checkParameterNotNull((OnBackPressedCallback) obj, "$this$addCallback");
        AdConfigRegistry.finishInterstitialAd.showAd(fragment.O(), null);
        return VoidResult.INSTANCE;
    }
}
