package app.fragment.actions;

import com.google.android.gms.internal.ads.o4_2;
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;

/**
 * Callback taking a coroutine scope and an int. It starts an ad refresh in the background, then
 * drives the progress bar to completion.
 */
public final class ScanAnimationStart extends gc.l_2 implements fc.p_2 {
    public final PowerScanFragment fragment;

    public ScanAnimationStart(PowerScanFragment powerScanFragment) {
        super(2);
        this.fragment = powerScanFragment;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.b0_2 getAdResult = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        gc.k_2.f(getAdResult, "$this$getAdResult");
        int defaultProgress = PowerScanFragment.DEFAULT_PROGRESS;
        PowerScanFragment powerScanFragment = this.fragment;
        powerScanFragment.getClass();
        kotlinx.coroutines.scheduling.c_2 dispatcher = kotlinx.coroutines.n0_2.a;
        kotlinx.coroutines.x1_2 job = o4_2.l();
        dispatcher.getClass();
        // The refresh runs on its own dispatcher and job context with SilentCoroutineHandlerE, so
        // its failures are dropped and never reach the fragment.
        ab.d_2.d(a0.b_2.l(yb.f_2.a_2.a(dispatcher, job).r(new SilentCoroutineHandlerE())), null, new PowerScanRefreshAd(null), 3);
        // Pausing before retargeting makes the bar run from the current scanStep to 100 in a fixed
        // 500 ms. For example, at 40 it covers 60 units in 500 ms.
        powerScanFragment.getProgressAnimator().pause();
        powerScanFragment.getProgressAnimator().setIntValues(powerScanFragment.scanStep, 100);
        powerScanFragment.getProgressAnimator().setDuration(500L);
        powerScanFragment.getProgressAnimator().start();
        return tb.m_2.a;
    }
}
