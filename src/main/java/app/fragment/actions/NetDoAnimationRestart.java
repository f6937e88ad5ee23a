package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment;

/**
 * Callback taking a coroutine scope and an int; the int is only unboxed, so a second argument that
 * is not a Number throws ClassCastException.
 */
public final class NetDoAnimationRestart extends gc.l_2 implements fc.p_2 {
    public final PowerNetDoFragment fragment;

    public NetDoAnimationRestart(PowerNetDoFragment powerNetDoFragment) {
        super(2);
        this.fragment = powerNetDoFragment;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.b0_2 getAdResult = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        gc.k_2.f(getAdResult, "$this$getAdResult");
        int defaultState = PowerNetDoFragment.DEFAULT_STATE;
        PowerNetDoFragment powerNetDoFragment = this.fragment;
        // The spinner is cancelled before the navigation coroutine is launched, so it is stopped
        // even if that launch fails.
        powerNetDoFragment.getSpinAnimator().cancel();
        ab.d_2.d(d7.a_2.e(powerNetDoFragment), null, new NetDoNavCoroutine(powerNetDoFragment, null, powerNetDoFragment), 3);
        return tb.m_2.a;
    }
}
