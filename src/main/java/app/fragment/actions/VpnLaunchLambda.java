package app.fragment.actions;

import com.google.android.gms.internal.ads.o4_2;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import base.Unit;
import builders.CoroutineLauncher;
import coroutines.CoroutineContext;
import databinding.FragmentPowerVpnBinding;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lifecycle.LifecycleScopes;
import runtime.Checks;
import runtime.LambdaBase;
import support.ScopeFactory;

/**
 * Takes a scope and a Number whose int value is read and discarded; a non-Number argument throws
 * ClassCastException. Starts two coroutines.
 */
public final class VpnLaunchLambda extends LambdaBase implements Function2 {
    public final PowerVPNFragment fragment;
    public final androidx.fragment.app.w_2 activity;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        ((Number) second).intValue();
        Checks.checkParameter(scope, "$this$getAdResult");
        kotlinx.coroutines.scheduling.c_2 dispatcher = kotlinx.coroutines.n0_2.a;
        kotlinx.coroutines.x1_2 job = o4_2.l();
        // Runs PowerVPNRefreshAd in a new scope built from dispatcher, job and
        // NetScanExceptionHandler, not in the passed scope or the fragment's lifecycle scope.
        CoroutineLauncher.launch(
                ScopeFactory.createScope(CoroutineContext.Defaults.plus(dispatcher, job).plus(new NetScanExceptionHandler())),
                null,
                new PowerVPNRefreshAd(null),
                3
        );
        // The second coroutine is tied to the fragment's lifecycle scope.
        CoroutineLauncher.launch(
                LifecycleScopes.scopeOf(this.fragment),
                null,
                new VpnAdStateNav(this.fragment, null, this.activity, this.fragment, this.binding),
                3
        );
        return Unit.INSTANCE;
    }

    public VpnLaunchLambda(androidx.fragment.app.w_2 activity, FragmentPowerVpnBinding binding, PowerVPNFragment fragment) {
        super(2);
        this.fragment = fragment;
        this.activity = activity;
        this.binding = binding;
    }
}
