/*
 * Coroutine body that, when run, passes the fragment_net_do destination id, the fragment's A field
 * and ClickTracker.navOptions to the object that a0.a_2.r returns for the fragment. a copies the
 * coroutine onto a new continuation, k creates that copy and runs its f, and f does this one step
 * and returns the unit value.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;
import util.ClickTracker;

@ac.e_2(c = "com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment$initView$2$2$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerNetScanFragment.kt", l = {}, m = "invokeSuspend")
public final class NetScanNavigateCoroutine extends ac.i_2 implements fc.p_2 {
    // Every copy made by a shares this fragment instance, so all of them read its current A value.
    public final PowerNetScanFragment fragment;

    public NetScanNavigateCoroutine(yb.d_2 continuation, PowerNetScanFragment powerNetScanFragment) {
        super(2, continuation);
        this.fragment = powerNetScanFragment;
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object obj, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new NetScanNavigateCoroutine(continuation, this.fragment);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((NetScanNavigateCoroutine) (Object) a((kotlinx.coroutines.b0_2) obj, (yb.d_2) obj2)).f(tb.m_2.a);
    }

    @Override
    public final Object f(Object obj) {
        k9_2.r(obj);
        PowerNetScanFragment powerNetScanFragment = this.fragment;
        // A is read when f runs, not when the coroutine is built, so changes made to it before the
        // launch are seen.
        a0.a_2.r(powerNetScanFragment).h(R.id.fragment_net_do, powerNetScanFragment.A, ClickTracker.navOptions);
        return tb.m_2.a;
    }
}
