/*
 * Suspend block that, unless AdFlags.adDisabled is set, asks the connectAdmobAd entry to show an
 * ad on the stored activity with a VpnStateLaunchLambda as the follow-up. In every case it then
 * calls PowerVPNFragment.showConnected with the binding and fragment. showConnected runs right
 * after showAd returns, not from the follow-up, so it happens whatever the ad flag says. create
 * copies the three captured values into a fresh instance for each run.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.main.fragment.AdFlags;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import app.mirevel.AdConfigRegistry;
import admodel.AdPlacementConfig;
import base.Unit;
import coroutines.Continuation;
import databinding.FragmentPowerVpnBinding;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import runtime.Checks;
import suspending.DebugInfo;
import suspending.SuspendBlock;

@DebugInfo(c = "com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment$onStateChange$1$1$2$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerVPNFragment.kt", l = {}, m = "invokeSuspend")
public final class VpnStateJob extends SuspendBlock implements Function2 {
    public final androidx.fragment.app.w_2 activity;
    public final PowerVPNFragment fragment;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final Object invokeSuspend(Object result) {
        k9_2.r(result);
        // The flag is read when the block runs, not when it is created, so a change made before it
        // runs takes effect.
        if (!(AdFlags.adDisabled)) {
             ADRepository<AdPlacementConfig> connectAd = AdConfigRegistry.connectAdmobAd;
             FragmentPowerVpnBinding binding = this.binding;
             androidx.fragment.app.w_2 activity = this.activity;
             // The activity is checked only on the ad path; with ads disabled, a null activity is
             // never touched.
             Checks.checkExpression(activity, "activity");
             connectAd.showAd(activity, new VpnStateLaunchLambda(binding, this.fragment));
        }

        // Runs on both paths, after any showAd call has returned.
        PowerVPNFragment.showConnected(this.binding, this.fragment);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invocation runs a newly created copy with Unit as its result value.
        return ((VpnStateJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public VpnStateJob(Continuation completion, androidx.fragment.app.w_2 activity, PowerVPNFragment fragment, FragmentPowerVpnBinding binding) {
        super(2, completion);
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new VpnStateJob(completion, this.activity, this.fragment, this.binding));
    }
}
