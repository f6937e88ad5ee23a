/*
 * Coroutine body that, when run, shows AdConfigRegistry.scanAdmobAd, passing it the result of the
 * fragment's O method and a LaunchScanAction for the same fragment. a copies it onto a new
 * continuation, and k creates that copy and runs its f.
 */
package app.fragment.actions;

import app.mirevel.AdConfigRegistry;
import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;

@ac.e_2(c = "com.fenvatra.tool.proxy.main.fragment.PowerScanFragment$initView$lambda$5$lambda$4$$inlined$lifecycleNav$1$3$2", f = "PowerScanFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanAdShowCoroutine extends ac.i_2 implements fc.p_2 {
    // The fragment shared by every copy made by a, and passed on to LaunchScanAction.
    public final PowerScanFragment fragment;

    public ScanAdShowCoroutine(yb.d_2 continuation, PowerScanFragment powerScanFragment) {
        super(2, continuation);
        this.fragment = powerScanFragment;
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object obj, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new ScanAdShowCoroutine(continuation, this.fragment);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ScanAdShowCoroutine) (Object) a((kotlinx.coroutines.b0_2) obj, (yb.d_2) obj2)).f(tb.m_2.a);
    }

    @Override
    public final Object f(Object obj) {
        k9_2.r(obj);
        // A new LaunchScanAction is created on every run, each bound to this fragment; f returns
        // right after showAd returns.
        AdConfigRegistry.scanAdmobAd.showAd(this.fragment.O(), new LaunchScanAction(this.fragment));
        return tb.m_2.a;
    }
}
