/*
 * Back-press handler for PowerNetDoFragment. Each back press shows
 * AdConfigRegistry.finishInterstitialAd in the fragment's host activity with null as the second
 * argument, instead of leaving the screen.
 */
package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetDoBackPressed extends Lambda implements Function1 {
    public final PowerNetDoFragment fragment;

    public NetDoBackPressed(PowerNetDoFragment powerNetDoFragment) {
        super(1);
        this.fragment = powerNetDoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        // requireActivity throws IllegalStateException when the fragment is detached, so this may
        // only run while the fragment has an activity.
        AdConfigRegistry.finishInterstitialAd.showAd(this.fragment.requireActivity(), null);
        return Unit.INSTANCE;
    }
}
