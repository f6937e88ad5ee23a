/*
 * No-argument action for the scan screen: each call launches ScanNavCoroutine in the fragment's
 * lifecycle scope and returns Unit.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class LaunchScanAction extends Lambda implements Function0 {
    public final PowerScanFragment fragment;

    public LaunchScanAction(PowerScanFragment powerScanFragment) {
        super(0);
        this.fragment = powerScanFragment;
    }

    @Override
    public final Object invoke() {
        PowerScanFragment powerScanFragment = fragment;
        // Every call starts a new coroutine, so repeated calls each make their own navigation
        // attempt.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerScanFragment), null, new ScanNavCoroutine(powerScanFragment, null, powerScanFragment), 3);
        return Unit.INSTANCE;
    }
}
