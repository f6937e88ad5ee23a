/*
 * Two-argument function called with a coroutine scope and a number. It calls NetStatsTracker.stop
 * only while the PowerVPNFragment is attached to an activity, and otherwise does nothing. In both
 * cases it returns Unit.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import core.NetStatsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class VpnAdjustAction extends Lambda implements Function2 {
    public final PowerVPNFragment fragment;

    public VpnAdjustAction(PowerVPNFragment powerVPNFragment) {
        super(2);
        this.fragment = powerVPNFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ((Number) obj2).intValue();
        // A null scope throws here, so the attached check is never reached.
        Intrinsics.checkNotNullParameter(scope, "$this$getAdResult");
        PowerVPNFragment powerVPNFragment = this.fragment;
        // getActivity returns null when the fragment is not attached, which skips the stop call
        // for a detached fragment.
        if (powerVPNFragment.getActivity() != null) {
            NetStatsTracker.stop();
        }
        return Unit.INSTANCE;
    }
}
