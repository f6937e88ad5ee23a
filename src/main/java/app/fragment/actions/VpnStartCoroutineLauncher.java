/*
 * No-argument function that launches a PowerVpnStateCoroutine in the lifecycle scope of the stored
 * PowerVPNFragment. It hands that coroutine the fragment and the view binding given at
 * construction.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class VpnStartCoroutineLauncher extends Lambda implements Function0 {
    /**
     * Kept exactly as passed in and never replaced, so it always refers to the binding that
     * existed when this function was built.
     */
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStartCoroutineLauncher(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(0);
        this.fragment = powerVPNFragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object invoke() {
        PowerVPNFragment powerVPNFragment = this.fragment;
        // Each call starts a separate coroutine; nothing here prevents two calls from running side
        // by side.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerVPNFragment), null, new PowerVpnStateCoroutine(powerVPNFragment, null, powerVPNFragment, this.binding), 3);
        return Unit.INSTANCE;
    }
}
