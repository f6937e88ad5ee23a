package app.mirevel;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine scope that uses this handler drops uncaught failures instead of propagating them.
 */
public final class AdScopeErrorHandlerA extends yb.a_2 implements CoroutineExceptionHandler {

    public AdScopeErrorHandlerA() {
        super(CoroutineExceptionHandler.Key.v);
    }

    // Swallows the exception.
    @Override
    public final void handleException(yb.f_2 context, Throwable exception) {
    }
}
