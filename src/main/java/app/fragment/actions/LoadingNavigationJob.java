/*
 * Suspend block that leaves the loading screen. It pops the back stack when the fragment's A is
 * set and the pop succeeds; otherwise it navigates to the fragment_vpn destination with
 * ClickTracker's shared navOptions. create builds a fresh instance bound to the same fragment, and
 * invoke runs that copy at once. The body has no suspension points, so it finishes in one step.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment;

import base.Unit;
import coroutines.Continuation;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.NavigationUtils;
import suspending.DebugInfo;
import suspending.SuspendBlock;
import util.ClickTracker;

@DebugInfo(c = "com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment$initView$lambda$3$lambda$2$$inlined$lifecycleNav$1$3$2", f = "PowerLoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadingNavigationJob extends SuspendBlock implements Function2 {
    public final PowerLoadingFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        k9_2.r(result);
        // Short-circuit: when A is null, no pop is tried. When A is set, a pop that returns false
        // because nothing was popped falls through to navigate.
        if (this.fragment.A == null || !(NavigationUtils.findNavController(this.fragment).popBackStack())) {
             NavigationUtils.findNavController(this.fragment).navigate(com.hub.key.fast.vpn.R.id.fragment_vpn, null, ClickTracker.navOptions);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create and runs its body with Unit as the
        // resumed value.
        return ((LoadingNavigationJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadingNavigationJob(PowerLoadingFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new LoadingNavigationJob(this.fragment, completion));
    }
}
