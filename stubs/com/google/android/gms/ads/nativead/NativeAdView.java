// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAdView: the frame that holds a
// native ad's asset views; the registered views only take the ad's clicks.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.xv;

public class NativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** Registers the ad (an impression); a click on any asset view counts as a click on the ad. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (!(ad instanceof xv placeholder)) {
            return;
        }
        View[] assets = {iconView, headlineView, bodyView, callToActionView, mediaView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(v -> placeholder.click());
            }
        }
        // Counts the impression as soon as the ad is set, even off screen, whereas the SDK records
        // one only when the ad view is actually shown.
        placeholder.impression();
    }
}
