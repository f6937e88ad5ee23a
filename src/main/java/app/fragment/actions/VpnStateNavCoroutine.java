/*
 * Single-step suspend lambda that navigates the fragment to the fragment_state destination with a
 * STATE_TYPE of 1 and the shared ClickTracker nav options, then hides the binding's state overlay.
 * create builds a copy with the same fragment and binding for a new completion, and invoke runs
 * that copy at once with VoidResult.INSTANCE.
 */
package app.fragment.actions;

import android.os.Bundle;

import clicks.ClickTracker;
import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import contexts.SuspendContinuation;
import databinding.FragmentPowerVpnBinding;
import functions.Function2;
import navigation.FragmentNavigation;
import results.VoidResult;
import suspension.DebugInfo;
import suspension.SuspendLambdaBase;

@DebugInfo(c = "com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment$onStateChange$1$1$2$3$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerVPNFragment.kt", l = {}, m = "invokeSuspend")
public final class VpnStateNavCoroutine
        extends SuspendLambdaBase
        implements Function2 {
    public final PowerVPNFragment fragment;
    public final FragmentPowerVpnBinding binding;

    public VpnStateNavCoroutine(
            SuspendContinuation completion , PowerVPNFragment fragment , FragmentPowerVpnBinding fragmentPowerVpnBinding) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final SuspendContinuation<VoidResult> create(Object value , SuspendContinuation<?> completion) {
        // The first argument is ignored; copies differ only in their completion.
        return (SuspendContinuation<VoidResult>) (SuspendContinuation<?>) new VpnStateNavCoroutine(completion, this.fragment, this.binding);
    }

    @Override
    public final Object invoke(Object obj , Object obj2) {
        return ((VpnStateNavCoroutine)create((kotlinx.coroutines.b0_2)obj, (SuspendContinuation)obj2))
                .invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9_2.r(obj);
        Bundle bundle = new Bundle();
        bundle.putInt("STATE_TYPE", 1);
        // Navigation happens before the overlay is hidden, and nothing here suspends, so the body
        // completes within a single invokeSuspend call.
        FragmentNavigation.findNavController(this.fragment).navigate(com.hub.key.fast.vpn.R.id.fragment_state, bundle, ClickTracker.navOptions);
        // 8 is View.GONE, so the overlay also stops taking layout space.
        this.binding.stateOverlay.setVisibility(8);
        return VoidResult.INSTANCE;
    }
}
