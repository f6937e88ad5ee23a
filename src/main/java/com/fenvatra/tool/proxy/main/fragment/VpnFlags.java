/*
 * A class that cannot be instantiated, holding five static booleans shared by every caller. Each
 * starts false in a new process, and only explicit writes from other classes change them.
 */
package com.fenvatra.tool.proxy.main.fragment;

/** Process-wide flags of the connect/disconnect click (not persisted). */
public final class VpnFlags {
    /** A user-initiated connect or disconnect is in progress. */
    public static boolean toggling;
    /** The connect ad must be shown. */
    public static boolean adPending;
    /** An ad was already shown for this toggle. */
    public static boolean adShown;
    /** The connect click is ignored while set. */
    public static boolean clickLocked;
    /** The connection was started from the button. */
    public static boolean startedByUser;

    private VpnFlags() {
    }
}
