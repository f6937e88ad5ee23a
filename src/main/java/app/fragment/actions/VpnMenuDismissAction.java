/*
 * Coroutine body that, when run, dismisses the fragment's menuPopup. It then passes the
 * fragment_privacy destination id, a null second argument and ClickTracker.navOptions to the
 * object that a0.a_2.r returns for the fragment. a copies it onto a new continuation, and k
 * creates that copy and runs its f.
 */
package app.fragment.actions;

import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import util.ClickTracker;

@ac.e_2(c = "com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment$initView$lambda$17$lambda$14$$inlined$lifecycleNav$1$3$2", f = "PowerVPNFragment.kt", l = {}, m = "invokeSuspend")
public final class VpnMenuDismissAction extends ac.i_2 implements fc.p_2 {
    public final PowerVPNFragment fragment;

    public VpnMenuDismissAction(yb.d_2 continuation, PowerVPNFragment powerVPNFragment) {
        super(2, continuation);
        this.fragment = powerVPNFragment;
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object obj, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new VpnMenuDismissAction(continuation, this.fragment);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((VpnMenuDismissAction) (Object) a((kotlinx.coroutines.b0_2) obj, (yb.d_2) obj2)).f(tb.m_2.a);
    }

    @Override
    public final Object f(Object obj) {
        k9_2.r(obj);
        PowerVPNFragment powerVPNFragment = this.fragment;
        PopupWindow popupWindow = powerVPNFragment.menuPopup;
        // The popup is read when f runs, so it must already be set by then. If it is null,
        // gc.k_2.k is called with "menuPop" and the following throw null raises
        // NullPointerException, so neither dismiss nor navigation happens.
        if (popupWindow != null) {
            // Dismiss runs first, and the navigation call is reached only when the popup exists.
            popupWindow.dismiss();
            a0.a_2.r(powerVPNFragment).h(R.id.fragment_privacy, null, ClickTracker.navOptions);
            return tb.m_2.a;
        }
        gc.k_2.k("menuPop");
        throw null;
    }
}
