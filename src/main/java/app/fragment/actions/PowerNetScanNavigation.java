/*
 * Suspend block that, when run, asks the scanAdmobAd entry in AdConfigRegistry to show an ad using
 * the fragment's O() result. It passes a NetScanLaunchAction bound to the fragment as the
 * follow-up action. The block returns right after showAd, so anything that follows the ad is left
 * to that action. create binds each new instance to the same fragment, and invoke runs the fresh
 * copy straight away.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment;

import app.mirevel.AdConfigRegistry;
import base.Unit;
import coroutines.Continuation;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import suspending.DebugInfo;
import suspending.SuspendBlock;

@DebugInfo(c = "com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment$initView$lambda$5$lambda$4$$inlined$lifecycleNav$1$3$2", f = "PowerNetScanFragment.kt", l = {}, m = "invokeSuspend")
public final class PowerNetScanNavigation extends SuspendBlock implements Function2 {
    public final PowerNetScanFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        k9_2.r(result);
        AdConfigRegistry.scanAdmobAd.showAd(this.fragment.O(), new NetScanLaunchAction(this.fragment));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made for every call, so the captured fragment is the only state shared
        // between runs.
        return ((PowerNetScanNavigation) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The continuation comes first and the fragment second; create passes them in that same order.
    public PowerNetScanNavigation(Continuation completion, PowerNetScanFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new PowerNetScanNavigation(completion, this.fragment));
    }
}
