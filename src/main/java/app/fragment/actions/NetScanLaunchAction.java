/*
 * No-argument function that, when invoked, launches a PowerNetScanNavCoroutine in the lifecycle
 * scope of the stored PowerNetScanFragment and returns Unit at once.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class NetScanLaunchAction extends Lambda implements Function0 {
    public final PowerNetScanFragment fragment;

    public NetScanLaunchAction(PowerNetScanFragment powerNetScanFragment) {
        super(0);
        this.fragment = powerNetScanFragment;
    }

    @Override
    public final Object invoke() {
        PowerNetScanFragment powerNetScanFragment = this.fragment;
        // The fragment is the lifecycle owner of the scope and is also passed twice to the
        // coroutine's constructor, with null between the two.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerNetScanFragment), null, new PowerNetScanNavCoroutine(powerNetScanFragment, null, powerNetScanFragment), 3);
        return Unit.INSTANCE;
    }
}
