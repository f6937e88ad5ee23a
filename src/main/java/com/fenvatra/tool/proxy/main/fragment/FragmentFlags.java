/*
 * Static booleans in a class that cannot be instantiated; each starts false in a new process and
 * lives only in memory.
 */
package com.fenvatra.tool.proxy.main.fragment;

/** Fragment-level screen flags. */
public final class FragmentFlags {
    public static boolean netScanActive;
    public static boolean stateActive;
    /** The net-scan screen was opened with arguments. */
    public static boolean fromNetScan;

    private FragmentFlags() {
    }
}
