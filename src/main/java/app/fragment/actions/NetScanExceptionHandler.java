/*
 * Coroutine exception handler built on the standard AbstractCoroutineContextElement and keyed by
 * CoroutineExceptionHandler.Key, whose handler discards every exception without logging or
 * rethrowing it.
 */
package app.fragment.actions;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NetScanExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public NetScanExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // exceptions are deliberately ignored
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
    }
}
