/*
 * Coroutine context element stored under CoroutineExceptionHandler.Key. Any scope that includes it
 * ends uncaught failures quietly, with no output and no rethrow.
 */
package app.fragment.actions;

public final class SilentCoroutineHandlerB extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public SilentCoroutineHandlerB() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
    }
}
