/*
 * Coroutine exception handler that drops every uncaught exception passed to it.
 */
package app.fragment.actions;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public IgnoringErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught coroutine exceptions are ignored.
    }
}
