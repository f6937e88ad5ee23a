/*
 * A no-op entry point: clear() does nothing, so callers may invoke it at any time.
 */
package traffic;

/** Traffic sampling scheduler of the net screen. */
public final class VpnTrafficScheduler {
    private VpnTrafficScheduler() {
    }

    /** Nothing in the app schedules traffic sampling outside the net screen's own coroutine: nothing to clear. */
    public static void clear() {
    }
}
