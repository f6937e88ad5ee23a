/*
 * Suspend lambda that moves the scan screen on to the fragment_con destination, passing the
 * fragment's navArgs as arguments and no navigation options. create builds a fresh instance bound
 * to the same fragment, invoke chains create and invokeSuspend, and invokeSuspend performs the
 * navigation without suspending.
 */
package app.fragment.actions;

import com.google.android.gms.internal.ads.k9_2;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import views.ViewFinder;

@DebugMetadata(c = "com.fenvatra.tool.proxy.main.fragment.PowerScanFragment$initView$2$2$1$1$invoke$$inlined$lifecycleNav$1$3$2", f = "PowerScanFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateScanCoroutine extends SuspendLambda implements Function2 {
    public final PowerScanFragment $this_lifecycleNav;

    public NavigateScanCoroutine(Continuation continuation, PowerScanFragment powerScanFragment) {
        super(2, continuation);
        $this_lifecycleNav = powerScanFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation separate while reusing the
        // captured fragment.
        return (Continuation<Unit>) (Continuation) new NavigateScanCoroutine(continuation, $this_lifecycleNav);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9_2.r(obj);
        PowerScanFragment powerScanFragment = $this_lifecycleNav;
        // With no suspension point, the whole body runs on the first resume and the lambda
        // completes with Unit.
        ViewFinder.findNavController(powerScanFragment).navigate(R.id.fragment_con, powerScanFragment.navArgs, null);
        return Unit.INSTANCE;
    }
}
