package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import databinding.FragmentPowerVpnBinding;

/**
 * Launches PowerVpnStateCoroutine in a scope taken from the fragment and returns at once without
 * waiting for it.
 */
public final class VpnStartCoroutineLauncher extends gc.l_2 implements fc.a_2 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStartCoroutineLauncher(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(0);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object o() {
        PowerVPNFragment powerVPNFragment = this.fragment;
        ab.d_2.d(d7.a_2.e(powerVPNFragment), null, new PowerVpnStateCoroutine(powerVPNFragment, null, powerVPNFragment, this.binding), 3);
        return tb.m_2.a;
    }
}
