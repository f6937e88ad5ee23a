/*
 * Suspend lambda that shows the connect interstitial on the captured activity, with
 * VpnStartCoroutineLauncher built from the same binding and fragment as its callback. create
 * copies the three captured values into a new instance, and invoke chains create and
 * invokeSuspend. The body has no suspension point, so it finishes on the first resume.
 */
package app.fragment.actions;

import androidx.fragment.app.FragmentActivity;

import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment$onStateChange$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerVPNFragment.kt", l = {}, m = "invokeSuspend")
public final class VpnStateAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public final FragmentPowerVpnBinding $binding;
    public final PowerVPNFragment $this_lifecycleNav;

    public VpnStateAdCoroutine(Continuation continuation, FragmentActivity fragmentActivity, PowerVPNFragment homeScreenActivity, FragmentPowerVpnBinding fragmentPowerVpnBinding) {
        super(2, continuation);
        $activity = fragmentActivity;
        $this_lifecycleNav = homeScreenActivity;
        $binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FragmentActivity fragmentActivity = $activity;
        PowerVPNFragment powerVPNFragment = $this_lifecycleNav;
        return (Continuation<Unit>) (Continuation) new VpnStateAdCoroutine(continuation, fragmentActivity, powerVPNFragment, $binding);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnStateAdCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows the exception if the coroutine was resumed with a failed Result;
        // otherwise the argument is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        ADRepository<i6.a_2> connectAdmobAd = AdConfigRegistry.connectAdmobAd;
        FragmentActivity fragmentActivity = $activity;
        // A null activity fails this check with a NullPointerException before any ad call is made.
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "activity");
        // What follows the ad is left to VpnStartCoroutineLauncher; this coroutine returns Unit as
        // soon as showAd returns.
        connectAdmobAd.showAd(fragmentActivity, new VpnStartCoroutineLauncher($binding, $this_lifecycleNav));
        return Unit.INSTANCE;
    }
}
