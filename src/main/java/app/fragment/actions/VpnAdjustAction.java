package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

public final class VpnAdjustAction extends gc.l_2 implements fc.p_2 {
    public final PowerVPNFragment fragment;

    public VpnAdjustAction(PowerVPNFragment powerVPNFragment) {
        super(2);
        this.fragment = powerVPNFragment;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.b0_2 getAdResult = (kotlinx.coroutines.b0_2) obj;
        ((Number) obj2).intValue();
        gc.k_2.f(getAdResult, "$this$getAdResult");
        PowerVPNFragment powerVPNFragment = this.fragment;
        // The static call runs only while an activity is attached. The int argument is unboxed and
        // otherwise ignored.
        if (powerVPNFragment.e() != null) {
            x4.b_2 instance = x4.b_2.v;
            x4.b_2.i();
        }
        return tb.m_2.a;
    }
}
