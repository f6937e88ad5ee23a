/*
 * A suspendable two-argument body that, when run, calls the stored block with the captured scope
 * and the boxed value 1, then completes with the unit value.
 */
package app.mirevel;

import com.google.android.gms.internal.ads.k9_2;

import kotlinx.coroutines.CoroutineScope;

@ac.e_2(c = "com.fenvatra.tool.proxy.ads.ADRepository$getAdResult$2$invokeSuspend$$inlined$lifecycleNav$1$3$2", f = "ADRepository.kt", l = {}, m = "invokeSuspend")
public final class AdResultCoroutine extends ac.i_2 implements fc.p_2 {
    public final fc.p_2 block;
    public final CoroutineScope scope;

    public AdResultCoroutine(yb.d_2 completion, fc.p_2 block, CoroutineScope scope) {
        super(2, completion);
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object k(Object receiver, Object completion) {
        // Creates a fresh copy bound to the given completion through a and runs its body at once,
        // so no state is shared between runs.
        return ((AdResultCoroutine) (Object) a((CoroutineScope) receiver, (yb.d_2) completion)).f(tb.m_2.a);
    }

    @Override
    public final yb.d_2<tb.m_2> a(Object object, yb.d_2<?> continuation) {
        return (yb.d_2<tb.m_2>) (yb.d_2) new AdResultCoroutine(continuation, this.block, scope);
    }

    @Override
    public final Object f(Object object) {
        k9_2.r(object);
        fc.p_2 block = this.block;
        CoroutineScope scope = this.scope;
        Integer value = new Integer(1);
        block.k(scope, value);
        return tb.m_2.a;
    }
}
