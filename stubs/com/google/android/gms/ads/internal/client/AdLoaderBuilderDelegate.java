// Stand-in for Google Mobile Ads' ad-loader builder delegate (in the SDK com.google.android.gms.ads.internal.client.zzbq,
// the AdLoader.Builder field b): H0 = forNativeAd, W2 = withAdListener, a5 = withNativeAdOptions.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.ads.zl;

public final class AdLoaderBuilderDelegate {
    public yv nativeListener;
    public f6.t3_2 adListener;

    public void H0(yv listener) throws RemoteException {
        nativeListener = listener;
    }

    public void W2(f6.t3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void a5(zl options) throws RemoteException {
    }
}
