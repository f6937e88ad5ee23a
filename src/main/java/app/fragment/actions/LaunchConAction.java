/*
 * No-argument action for the connection screen: each call launches ConNavCoroutine in the
 * fragment's lifecycle scope and returns Unit.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerConFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class LaunchConAction extends Lambda implements Function0 {
    public final PowerConFragment fragment;

    public LaunchConAction(PowerConFragment powerConFragment) {
        super(0);
        this.fragment = powerConFragment;
    }

    @Override
    public final Object invoke() {
        PowerConFragment powerConFragment = fragment;
        // Every call starts a new coroutine, so repeated calls each make their own navigation
        // attempt.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerConFragment), null, new ConNavCoroutine(powerConFragment, null, powerConFragment), 3);
        return Unit.INSTANCE;
    }
}
