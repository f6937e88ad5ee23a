// Not part of Google Mobile Ads: the stand-in's only switch. Tests set failNext to make that many of the next
// ad loads fail with a "no fill" error; nothing in the app sets it, so every load with an ad unit id succeeds.
package com.google.android.gms.ads.internal.client;

public final class TestLoads {
    public static int failNext;

    private TestLoads() {
    }

    /** Consumes one pending failure, if any. */
    public static boolean takeFailure() {
        if (failNext <= 0) {
            return false;
        }
        failNext--;
        return true;
    }
}
