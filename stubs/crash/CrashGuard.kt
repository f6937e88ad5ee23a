// Stand-in for com.facebook.internal.instrument.crashshield.CrashShieldHandler (Facebook SDK, not
// served): an object that threw once is marked as crashing and skipped afterwards.
package crash

import java.util.Collections
import java.util.IdentityHashMap

object CrashGuard {
    private val crashing = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    @JvmStatic
    fun report(o: Any, e: Throwable) {
        // Drops e here; the SDK also saves an instrument report of it.
        synchronized(crashing) { crashing.add(o) }
    }
}
