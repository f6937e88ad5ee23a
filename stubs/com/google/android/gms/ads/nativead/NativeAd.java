// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd (members under the R8 names the
// app calls: a destroy, b getBody, c getCallToAction, d getHeadline, e getIcon, f getMediaContent,
// g getResponseInfo, h setOnPaidEventListener).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.xv;

public abstract class NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract MediaContent f();

    public abstract y5.p_2 g();

    public abstract void h(y5.m_2 listener);

    /** NativeAd.Image; b = its drawable. */
    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }

    /** NativeAd.OnNativeAdLoadedListener; a = onNativeAdLoaded. */
    public interface OnNativeAdLoadedListener {
        void a(xv ad);
    }
}
