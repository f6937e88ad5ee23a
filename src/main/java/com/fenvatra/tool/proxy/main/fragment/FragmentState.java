/*
 * Static flags in a class that cannot be instantiated. Only isFirstIn starts true, the other two
 * start false, and none of them is saved to disk.
 */
package com.fenvatra.tool.proxy.main.fragment;

/** Activity-level screen flags shared by MainActivity and its fragments. */
public final class FragmentState {
    /** First entry of this process; MainActivity.onDestroy clears it for the next instance. */
    public static boolean isFirstIn = true;
    public static boolean isShowConnected;
    public static boolean isShowReviewDialog;

    private FragmentState() {
    }
}
