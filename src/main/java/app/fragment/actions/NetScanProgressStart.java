/*
 * Two-argument function called with a coroutine scope and a number. It starts an AdRefreshLoop in
 * a newly built scope, then restarts the fragment's progress animator from its current scanStep to
 * 100 over 500 ms. The new scope uses the default dispatcher, its own supervisor job and an
 * IgnoreErrorsHandler2. Because it has no parent job, its work is not a child of the fragment's
 * scope.
 */
package app.fragment.actions;

import kotlinx.coroutines.SupervisorKt;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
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

public final class NetScanProgressStart extends Lambda implements Function2 {
    public final PowerNetScanFragment fragment;

    public NetScanProgressStart(PowerNetScanFragment powerNetScanFragment) {
        super(2);
        this.fragment = powerNetScanFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$getAdResult");
        int defaultProgress = PowerNetScanFragment.DEFAULT_PROGRESS;
        PowerNetScanFragment powerNetScanFragment = this.fragment;
        // getClass throws NullPointerException if the stored fragment is null, before any
        // coroutine is started.
        powerNetScanFragment.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A SupervisorJob with a null parent makes the scope a root, so cancelling the fragment's
        // own scope does not cancel this loop.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        // The launch is issued before the animator is touched, so the refresh loop is already
        // queued when the progress jump starts.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(dispatcher, job).plus(new IgnoreErrorsHandler2())), null, new AdRefreshLoop(null), 3);
        // The animator is paused, re-targeted and started again. Example: with scanStep at 40 it
        // runs from 40 to 100 in 500 ms; at 100 it holds at 100 for the same 500 ms.
        powerNetScanFragment.getProgressAnimator().pause();
        powerNetScanFragment.getProgressAnimator().setIntValues(powerNetScanFragment.scanStep, 100);
        powerNetScanFragment.getProgressAnimator().setDuration(500L);
        powerNetScanFragment.getProgressAnimator().start();
        return Unit.INSTANCE;
    }
}
