/*
 * Gives Java subclasses a coroutine context element base whose constructor takes the key that
 * context lookups find the element under.
 */
package contexts;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** A coroutine context element kept under its key, as the Java callers build one: Kotlin's AbstractCoroutineContextElement. */
public abstract class ContextElement extends AbstractCoroutineContextElement {
    protected ContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
