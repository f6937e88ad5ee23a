/*
 * Builds a coroutine scope from a context for Java code; when the context holds no Job, the scope
 * adds one of its own.
 */
package support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The CoroutineScope(context) factory for Java callers. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
