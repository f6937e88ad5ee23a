/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler key Key.v, whose
 * handler drops every exception it receives without logging or rethrowing it.
 */
package app.fragment.actions;

import contexts.ContextElement;
import contexts.ExecutionContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadingExceptionHandler
        extends ContextElement
        implements CoroutineExceptionHandler {
    public LoadingExceptionHandler() {
        super(CoroutineExceptionHandler.Key.v);
    }

    // exceptions are deliberately ignored
    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
    }
}
