/*
 * Suspend lambda that moves the connection screen on to the fragment_state destination, passing
 * the fragment's navArgs as arguments and no navigation options. create builds a fresh instance
 * bound to the same fragment, invoke chains create and invokeSuspend, and invokeSuspend performs
 * the navigation without suspending.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerConFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import views.ViewFinder;

@DebugMetadata(c = "com.fenvatra.tool.proxy.main.fragment.PowerConFragment$initView$2$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerConFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateConCoroutine extends SuspendLambda implements Function2 {
    public final PowerConFragment $this_lifecycleNav;

    public NavigateConCoroutine(Continuation continuation, PowerConFragment powerConFragment) {
        super(2, continuation);
        $this_lifecycleNav = powerConFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation separate while reusing the
        // captured fragment.
        return (Continuation<Unit>) (Continuation) new NavigateConCoroutine(continuation, $this_lifecycleNav);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateConCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9_2.r(obj);
        PowerConFragment powerConFragment = $this_lifecycleNav;
        // With no suspension point, the whole body runs on the first resume and the lambda
        // completes with Unit.
        ViewFinder.findNavController(powerConFragment).navigate(R.id.fragment_state, powerConFragment.navArgs, null);
        return Unit.INSTANCE;
    }
}
