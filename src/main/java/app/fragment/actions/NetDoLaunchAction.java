/*
 * No-argument action for the NetDo screen: each call launches NetDoLifecycleNav in the fragment's
 * lifecycle scope and returns Unit.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class NetDoLaunchAction extends Lambda implements Function0 {
    public final PowerNetDoFragment fragment;

    public NetDoLaunchAction(PowerNetDoFragment powerNetDoFragment) {
        super(0);
        this.fragment = powerNetDoFragment;
    }

    @Override
    public final Object invoke() {
        PowerNetDoFragment powerNetDoFragment = fragment;
        // Every call starts a new coroutine, so repeated calls each make their own navigation
        // attempt.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerNetDoFragment), null, new NetDoLifecycleNav(powerNetDoFragment, null, powerNetDoFragment), 3);
        return Unit.INSTANCE;
    }
}
