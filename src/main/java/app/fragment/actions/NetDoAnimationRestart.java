/*
 * Two-argument function called with a coroutine scope and a number. When invoked, it cancels the
 * spin animation of PowerNetDoFragment and then launches a NetDoNavCoroutine in that fragment's
 * lifecycle scope. The number is cast but does not affect what happens.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class NetDoAnimationRestart extends Lambda implements Function2 {
    public final PowerNetDoFragment fragment;

    public NetDoAnimationRestart(PowerNetDoFragment powerNetDoFragment) {
        super(2);
        this.fragment = powerNetDoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ((Number) obj2).intValue();
        // A null scope throws here, so neither the spinner nor the launch is reached.
        Intrinsics.checkNotNullParameter(scope, "$this$getAdResult");
        int defaultState = PowerNetDoFragment.DEFAULT_STATE;
        PowerNetDoFragment powerNetDoFragment = this.fragment;
        // The spinner stops first, so it is no longer running by the time the launched coroutine
        // does anything.
        powerNetDoFragment.getSpinAnimator().cancel();
        // The same fragment supplies the lifecycle scope and is passed twice to the coroutine,
        // with null between the two.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerNetDoFragment), null, new NetDoNavCoroutine(powerNetDoFragment, null, powerNetDoFragment), 3);
        return Unit.INSTANCE;
    }
}
