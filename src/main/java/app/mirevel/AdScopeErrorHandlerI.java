package app.mirevel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AdScopeErrorHandlerI extends yb.a_2 implements CoroutineExceptionHandler {

    public AdScopeErrorHandlerI() {
        super(CoroutineExceptionHandler.Key.v);
    }

    // Swallows the exception.
    @Override
    public final void handleException(yb.f_2 context, Throwable exception) {
    }
}
