/*
 * A static switch that other classes read and write; it is false when the process starts.
 */
package com.fenvatra.tool.proxy.main.fragment;

/** Whether the connect ad is skipped before the connected screen. */
public final class ConnectAdState {
    public static boolean skipAd;

    private ConnectAdState() {
    }
}
