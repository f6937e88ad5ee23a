/*
 * Replaces TrafficStats for FlowScreensTest: per-uid counts are always 0, and the device totals
 * are the static rx and tx fields, which a test sets and then raises between reads.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** TrafficStats with per-uid counting supported and device totals the test sets. */
@Implements(TrafficStats.class)
public class FlowTrafficStatsShadow {
    /**
     * Static, so the values outlive a test; a test that relies on them sets them first.
     */
    public static long rx;
    public static long tx;

    @Implementation
    protected static long getUidRxBytes(int uid) { return 0L; }

    @Implementation
    protected static long getUidTxBytes(int uid) { return 0L; }

    @Implementation
    protected static long getTotalRxBytes() { return rx; }

    @Implementation
    protected static long getTotalTxBytes() { return tx; }
}
