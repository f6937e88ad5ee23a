/*
 * Two-argument function called with a coroutine scope and a number. It starts a PowerScanRefreshAd
 * in a newly built scope, then moves the PowerScanFragment progress animator from its current
 * scanStep to 100 over 500 ms. That scope combines the default dispatcher, its own supervisor job
 * and a SilentCoroutineHandlerE. Since it has no parent job, it is not tied to the fragment's
 * lifecycle.
 */
package app.fragment.actions;

import kotlinx.coroutines.SupervisorKt;
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import launcher.CoroutineLauncher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ScanAnimationStart extends Lambda implements Function2 {
    public final PowerScanFragment fragment;

    public ScanAnimationStart(PowerScanFragment powerScanFragment) {
        super(2);
        this.fragment = powerScanFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$getAdResult");
        int defaultProgress = PowerScanFragment.DEFAULT_PROGRESS;
        PowerScanFragment powerScanFragment = this.fragment;
        // getClass throws NullPointerException when the fragment is null, before anything is
        // launched.
        powerScanFragment.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A null parent makes this job a root, so work in this scope is not cancelled together
        // with the fragment.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        // Any uncaught failure in PowerScanRefreshAd is routed to SilentCoroutineHandlerE, which
        // has an empty handler body.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(dispatcher, job).plus(new SilentCoroutineHandlerE())), null, new PowerScanRefreshAd(null), 3);
        // Pausing before setIntValues and start re-bases the animation. Example: with scanStep at
        // 65 it animates 65 to 100 over 500 ms.
        powerScanFragment.getProgressAnimator().pause();
        powerScanFragment.getProgressAnimator().setIntValues(powerScanFragment.scanStep, 100);
        powerScanFragment.getProgressAnimator().setDuration(500L);
        powerScanFragment.getProgressAnimator().start();
        return Unit.INSTANCE;
    }
}
