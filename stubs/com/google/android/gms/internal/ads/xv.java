// Stand-in for Google Mobile Ads' concrete native ad (R8 name xv): a placeholder ad with a plain-colour icon
// and image, made with no network.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class xv extends NativeAd {
    private final y5.c_2 adListener;
    private final y5.p_2 responseInfo = new y5.p_2(new f6.a2_2("com.google.ads.mediation.admob.AdMobAdapter"));
    private y5.m_2 paidListener;
    private boolean destroyed;

    public xv(Context context, String adUnitId, y5.c_2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        // Returns fixed text on every call, whereas the SDK's native ad returns the body text
        // served with it.
        return "Placeholder ad";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Test ad";
    }

    @Override
    public Image e() {
        return new Image(new ColorDrawable(Color.GRAY));
    }

    @Override
    public MediaContent f() {
        return new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    @Override
    public y5.p_2 g() {
        return responseInfo;
    }

    @Override
    public void h(y5.m_2 listener) {
        paidListener = listener;
    }

    /** The placeholder's impression once a NativeAdView shows it: reports its (zero) value. */
    public void impression() {
        if (paidListener != null && !destroyed) {
            // Reports a zero value in USD, whereas a served ad's paid event carries its estimated
            // earnings.
            paidListener.a(new AdValue(0, "USD", 0L));
        }
    }

    /** A click on a registered asset view (see NativeAdView.setNativeAd). */
    public void click() {
        if (adListener != null && !destroyed) {
            adListener.J();
            adListener.e();
        }
    }
}
