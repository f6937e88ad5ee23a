package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import databinding.FragmentPowerVpnBinding;
import functions.Function0;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import results.VoidResult;
import runtime.LambdaBase;

/**
 * Zero-argument action that starts VpnStateUpdateCoroutine in the fragment's lifecycle scope. It
 * returns at once without waiting for the coroutine.
 */
public final class VpnStateLaunchLambda
        extends LambdaBase
        implements Function0 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateLaunchLambda(
            FragmentPowerVpnBinding fragmentPowerVpnBinding , PowerVPNFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final Object invoke() {
        PowerVPNFragment powerVPNFragment = this.fragment;
        FragmentPowerVpnBinding fragmentPowerVpnBinding = this.binding;
        // The fragment goes in twice: once for the scope and once as the coroutine's own argument.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(powerVPNFragment), null, new VpnStateUpdateCoroutine(powerVPNFragment, null, powerVPNFragment, fragmentPowerVpnBinding), 3);
        return VoidResult.INSTANCE;
    }
}
