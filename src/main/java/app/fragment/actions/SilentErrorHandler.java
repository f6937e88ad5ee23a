/*
 * Coroutine exception handler whose handling step is empty, so uncaught exceptions it receives are
 * dropped.
 */
package app.fragment.actions;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentErrorHandler() {
        // The CoroutineExceptionHandler.Key makes this element the handler that coroutine contexts
        // look up for uncaught exceptions.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught coroutine exceptions are ignored.
    }
}
