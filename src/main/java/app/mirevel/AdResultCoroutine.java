package app.mirevel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls block once with the captured scope and the boxed value 1, then
 * completes with tb.m_2.a.
 */
@DebugMetadata(c = "com.fenvatra.tool.proxy.ads.ADRepository$getAdResult$2$invokeSuspend$$inlined$lifecycleNav$1$3$2", f = "ADRepository.kt", l = {}, m = "invokeSuspend")
public final class AdResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    public final CoroutineScope scope;

    public AdResultCoroutine(Continuation completion, Function2 block, CoroutineScope scope) {
        super(2, completion);
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds a fresh copy through a(...) for the given completion, then runs its body.
        return ((AdResultCoroutine) (Object) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The copy shares block and scope with this instance.
        return (Continuation<Unit>) (Continuation) new AdResultCoroutine(continuation, this.block, scope);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Function2 block = this.block;
        CoroutineScope scope = this.scope;
        Integer value = new Integer(1);
        // block always receives 1 here.
        block.invoke(scope, value);
        return Unit.INSTANCE;
    }
}
