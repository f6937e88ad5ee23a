/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key through
 * ContextElement; its handler drops every exception it is given without logging or rethrowing it.
 */
package app.fragment.actions;

import contexts.ContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VpnExceptionHandler
        extends ContextElement
        implements CoroutineExceptionHandler {
    public VpnExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // exceptions are deliberately ignored
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
    }
}
