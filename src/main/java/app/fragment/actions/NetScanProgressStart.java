package app.fragment.actions;

import com.google.android.gms.internal.ads.o4_2;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;

public final class NetScanProgressStart extends gc.l_2 implements fc.p_2 {
    public final PowerNetScanFragment fragment;

    public NetScanProgressStart(PowerNetScanFragment powerNetScanFragment) {
        super(2);
        this.fragment = powerNetScanFragment;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.b0_2 getAdResult = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        gc.k_2.f(getAdResult, "$this$getAdResult");
        int defaultProgress = PowerNetScanFragment.DEFAULT_PROGRESS;
        PowerNetScanFragment powerNetScanFragment = this.fragment;
        powerNetScanFragment.getClass();
        kotlinx.coroutines.scheduling.c_2 dispatcher = kotlinx.coroutines.n0_2.a;
        kotlinx.coroutines.x1_2 job = o4_2.l();
        dispatcher.getClass();
        // AdRefreshLoop runs on its own context with IgnoreErrorsHandler2, so its failures are
        // dropped and cannot reach the fragment.
        ab.d_2.d(a0.b_2.l(yb.f_2.a_2.a(dispatcher, job).r(new IgnoreErrorsHandler2())), null, new AdRefreshLoop(null), 3);
        // Pausing before retargeting makes the bar run from the current scanStep to 100 in a fixed
        // 500 ms. For example, at 70 it covers 30 units.
        powerNetScanFragment.getProgressAnimator().pause();
        powerNetScanFragment.getProgressAnimator().setIntValues(powerNetScanFragment.scanStep, 100);
        powerNetScanFragment.getProgressAnimator().setDuration(500L);
        powerNetScanFragment.getProgressAnimator().start();
        return tb.m_2.a;
    }
}
