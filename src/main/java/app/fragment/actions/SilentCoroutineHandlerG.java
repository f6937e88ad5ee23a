/*
 * Coroutine exception handler keyed by CoroutineExceptionHandler.Key. Any scope including it
 * discards uncaught failures with no log or crash.
 */
package app.fragment.actions;

public final class SilentCoroutineHandlerG extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public SilentCoroutineHandlerG() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
    }
}
