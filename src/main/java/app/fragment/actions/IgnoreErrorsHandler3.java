/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key. Its handleException
 * has an empty body, so any uncaught exception that reaches it is dropped without logging or
 * rethrowing.
 */
package app.fragment.actions;

import coroutines.ContextElement;
import coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoreErrorsHandler3 extends ContextElement implements CoroutineExceptionHandler {
    public IgnoreErrorsHandler3() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
