// Stand-in for Google Mobile Ads' native-ad options parcel (R8 name zl), made by
// AdLoader.Builder.withNativeAdOptions; the placeholder ads ignore the options.
package com.google.android.gms.internal.ads;

public final class zl {
    /**
     * Ignores every option here; the SDK's parcel stores them.
     */
    public zl(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGesture, boolean customClick) {
    }
}
