/*
 * Coroutine body that, when run, resets the connecting view and then passes the fragment_state
 * destination id, a Bundle and ClickTracker.navOptions to the object that a0.a_2.r returns for the
 * fragment. Last, it hides overlayView. a builds a copy on a new continuation with the same
 * fragment and binding, and k creates that copy and runs its f.
 */
package app.fragment.actions;

import android.os.Bundle;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import databinding.FragmentPowerVpnBinding;
import util.ClickTracker;

@ac.e_2(c = "com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment$onStateChange$1$1$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerVPNFragment.kt", l = {}, m = "invokeSuspend")
public final class VpnStateSwitchCoroutine extends ac.i_2 implements fc.p_2 {
    // The view binding shared by every copy made by a; both the reset step and the overlay step
    // read it.
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateSwitchCoroutine(yb.d_2 continuation, PowerVPNFragment powerVPNFragment, FragmentPowerVpnBinding fragmentPowerVpnBinding) {
        super(2, continuation);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object obj, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new VpnStateSwitchCoroutine(continuation, this.fragment, this.binding);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((VpnStateSwitchCoroutine) (Object) a((kotlinx.coroutines.b0_2) obj, (yb.d_2) obj2)).f(tb.m_2.a);
    }

    @Override
    public final Object f(Object obj) {
        k9_2.r(obj);
        FragmentPowerVpnBinding vpnBinding = this.binding;
        PowerVPNFragment powerVPNFragment = this.fragment;
        // resetConnectingView runs first, with the same binding and fragment this coroutine was
        // built with, so the view is reset before navigation starts.
        PowerVPNFragment.resetConnectingView(vpnBinding, powerVPNFragment);
        Bundle bundle = new Bundle();
        // The bundle carries a single int entry, with STATE_TYPE as the key and 0 as the value.
        bundle.putInt("STATE_TYPE", 0);
        a0.a_2.r(powerVPNFragment).h(R.id.fragment_state, bundle, ClickTracker.navOptions);
        // setVisibility(8) is View.GONE, so the overlay takes no layout space instead of merely
        // being invisible. This runs only after the navigation call returns.
        vpnBinding.overlayView.setVisibility(8);
        return tb.m_2.a;
    }
}
