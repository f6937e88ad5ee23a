package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerConFragment;

/**
 * Callback taking a coroutine scope and an int; the int is only unboxed. It stops the spinner,
 * then starts ConLifecycleNavCoroutine.
 */
public final class ConAnimationRestart extends gc.l_2 implements fc.p_2 {
    public final PowerConFragment fragment;

    public ConAnimationRestart(PowerConFragment powerConFragment) {
        super(2);
        this.fragment = powerConFragment;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.b0_2 getAdResult = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        gc.k_2.f(getAdResult, "$this$getAdResult");
        int defaultState = PowerConFragment.DEFAULT_STATE;
        PowerConFragment powerConFragment = this.fragment;
        powerConFragment.getSpinAnimator().cancel();
        ab.d_2.d(d7.a_2.e(powerConFragment), null, new ConLifecycleNavCoroutine(powerConFragment, null, powerConFragment), 3);
        return tb.m_2.a;
    }
}
