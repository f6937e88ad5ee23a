package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;

/**
 * Launches PowerNetScanNavCoroutine in a scope taken from the fragment and returns without
 * waiting.
 */
public final class NetScanLaunchAction extends gc.l_2 implements fc.a_2 {
    public final PowerNetScanFragment fragment;

    public NetScanLaunchAction(PowerNetScanFragment powerNetScanFragment) {
        super(0);
        this.fragment = powerNetScanFragment;
    }

    @Override
    public final Object o() {
        PowerNetScanFragment powerNetScanFragment = this.fragment;
        ab.d_2.d(d7.a_2.e(powerNetScanFragment), null, new PowerNetScanNavCoroutine(powerNetScanFragment, null, powerNetScanFragment), 3);
        return tb.m_2.a;
    }
}
