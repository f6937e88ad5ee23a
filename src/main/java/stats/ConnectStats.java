/*
 * An empty hook: calling onConnectStart has no effect and returns at once.
 */
package stats;

/** Connect statistics hook. */
public final class ConnectStats {
    private ConnectStats() {
    }

    /** Called right after a user connect starts; nothing in the app reads connect statistics. */
    public static void onConnectStart() {
    }
}
