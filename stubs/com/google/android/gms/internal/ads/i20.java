// Stand-in for Google Mobile Ads' client logger level check (R8 name i20.g(level)); the stand-in logs nothing.
package com.google.android.gms.internal.ads;

public final class i20 {
    private i20() {
    }

    public static boolean g(int level) {
        return false;
    }
}
