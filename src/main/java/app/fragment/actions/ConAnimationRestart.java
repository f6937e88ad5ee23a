/*
 * Two-argument function called with a coroutine scope and a number. When invoked, it stops the
 * fragment's spin animation and then launches a ConLifecycleNavCoroutine in the fragment's
 * lifecycle scope. The number is cast but its value plays no part in the result.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerConFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class ConAnimationRestart extends Lambda implements Function2 {
    public final PowerConFragment fragment;

    public ConAnimationRestart(PowerConFragment powerConFragment) {
        super(2);
        this.fragment = powerConFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ((Number) obj2).intValue();
        // A null scope throws here, before the spinner is touched.
        Intrinsics.checkNotNullParameter(scope, "$this$getAdResult");
        int defaultState = PowerConFragment.DEFAULT_STATE;
        PowerConFragment powerConFragment = this.fragment;
        // The spinner is cancelled before the coroutine is launched, so it has stopped whatever
        // that coroutine does later.
        powerConFragment.getSpinAnimator().cancel();
        // The fragment is both the lifecycle owner for the scope and, twice, a constructor
        // argument of the launched coroutine.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerConFragment), null, new ConLifecycleNavCoroutine(powerConFragment, null, powerConFragment), 3);
        return Unit.INSTANCE;
    }
}
