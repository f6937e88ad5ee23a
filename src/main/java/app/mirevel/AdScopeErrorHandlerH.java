/*
 * A coroutine context element registered under CoroutineExceptionHandler.Key, which makes scopes
 * built with it send uncaught coroutine failures to handleException below.
 */
package app.mirevel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AdScopeErrorHandlerH extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public AdScopeErrorHandlerH() {
        super(CoroutineExceptionHandler.Key);
    }

    // Swallows the exception.
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
    }
}
