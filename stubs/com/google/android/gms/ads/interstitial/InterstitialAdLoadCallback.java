// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(i6.a_2 ad) {
    }

    public void onAdFailedToLoad(y5.k_2 error) {
    }
}
