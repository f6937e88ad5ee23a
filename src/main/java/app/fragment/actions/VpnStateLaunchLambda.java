/*
 * Deferred action holding a fragment and its view binding; each invoke hands both to a new
 * PowerVPNLifecycleNav, passing the fragment both as the scope owner and as a coroutine argument,
 * with a null second argument.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.jvm.functions.Function0;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that starts PowerVPNLifecycleNav in the fragment's lifecycle scope. It
 * returns at once without waiting for the coroutine.
 */
public final class VpnStateLaunchLambda
        extends Lambda
        implements Function0 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateLaunchLambda(
            FragmentPowerVpnBinding fragmentPowerVpnBinding , PowerVPNFragment fragment) {
        super(0);
        // Both fields are fixed at construction, so every invoke uses the same fragment and
        // binding.
        this.fragment = fragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object invoke() {
        PowerVPNFragment powerVPNFragment = this.fragment;
        FragmentPowerVpnBinding fragmentPowerVpnBinding = this.binding;
        // Each call launches a fresh coroutine, so invoking the action twice runs
        // PowerVPNLifecycleNav twice.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerVPNFragment), null, new PowerVPNLifecycleNav(powerVPNFragment, null, powerVPNFragment, fragmentPowerVpnBinding), 3);
        return Unit.INSTANCE;
    }
}
