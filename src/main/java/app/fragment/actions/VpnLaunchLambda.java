/*
 * Two-argument function, invoked with a coroutine scope and a number, that starts two coroutines.
 * The first runs PowerVPNRefreshAd in a new scope built from the default dispatcher, a
 * SupervisorJob and a NetScanExceptionHandler, so it does not depend on the fragment. The second
 * runs VpnAdStateNav in the scope that LifecycleScopes gives for the fragment, with the activity
 * and binding passed in.
 */
package app.fragment.actions;

import kotlinx.coroutines.SupervisorKt;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import kotlin.Unit;
import launcher.CoroutineLauncher;
import kotlin.coroutines.CoroutineContext;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lifecycle.LifecycleScopes;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import androidx.fragment.app.FragmentActivity;
import support.ScopeFactory;

public final class VpnLaunchLambda extends Lambda implements Function2 {
    public final PowerVPNFragment fragment;
    public final FragmentActivity activity;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        ((Number) second).intValue();
        // Throws before any launch if the scope is null, although that scope is not used for
        // either launch.
        Checks.checkParameter(scope, "$this$getAdResult");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A SupervisorJob keeps a failed child from cancelling other children started in the same
        // scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Each call creates a new scope, so successive invocations do not share a job.
        CoroutineLauncher.launch(
                ScopeFactory.createScope(CoroutineContext.DefaultImpls.plus(dispatcher, job).plus(new NetScanExceptionHandler())),
                null,
                new PowerVPNRefreshAd(null),
                3
        );
        CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(this.fragment),
                null,
                new VpnAdStateNav(this.fragment, null, this.activity, this.fragment, this.binding),
                3
        );
        return Unit.INSTANCE;
    }

    public VpnLaunchLambda(FragmentActivity activity, FragmentPowerVpnBinding binding, PowerVPNFragment fragment) {
        super(2);
        this.fragment = fragment;
        this.activity = activity;
        this.binding = binding;
    }
}
