/*
 * Suspend lambda that moves the NetDo screen on to the fragment_net destination, passing the
 * fragment's navArgs as arguments and no navigation options. create builds a fresh instance bound
 * to the same fragment, invoke chains create and invokeSuspend, and invokeSuspend performs the
 * navigation without suspending.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import views.ViewFinder;

@DebugMetadata(c = "com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment$initView$2$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerNetDoFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateNetDoCoroutine extends SuspendLambda implements Function2 {
    public final PowerNetDoFragment $this_lifecycleNav;

    public NavigateNetDoCoroutine(Continuation continuation, PowerNetDoFragment netDoScreenActivity) {
        super(2, continuation);
        $this_lifecycleNav = netDoScreenActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation separate while reusing the
        // captured fragment.
        return (Continuation<Unit>) (Continuation) new NavigateNetDoCoroutine(continuation, $this_lifecycleNav);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateNetDoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9_2.r(obj);
        PowerNetDoFragment powerNetDoFragment = $this_lifecycleNav;
        // With no suspension point, the whole body runs on the first resume and the lambda
        // completes with Unit.
        ViewFinder.findNavController(powerNetDoFragment).navigate(R.id.fragment_net, powerNetDoFragment.navArgs, null);
        return Unit.INSTANCE;
    }
}
