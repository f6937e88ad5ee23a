// Stand-in for Google Mobile Ads' wrapper of NativeAd.OnNativeAdLoadedListener (R8 name yv), made by
// AdLoader.Builder.forNativeAd.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class yv {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public yv(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
