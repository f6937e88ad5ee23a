// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader (R8 name y5.d_2; a = loadAd) and its Builder
// (a_2; b = its delegate, a = build). With no network it delivers a placeholder native ad on the main thread
// for a non-empty ad unit id, or a load error (only when a test asked for one).
package y5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.TestLoads;
import com.google.android.gms.internal.ads.xv;

public final class d_2 {
    private final Context context;
    private final String adUnitId;
    private final AdLoaderBuilderDelegate delegate;

    d_2(Context context, String adUnitId, AdLoaderBuilderDelegate delegate) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.delegate = delegate;
    }

    public void a(e_2 request) {
        boolean fail = adUnitId == null || adUnitId.isEmpty() || TestLoads.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = delegate.adListener == null ? null : delegate.adListener.listener;
            if (fail) {
                if (listener != null) {
                    listener.b(new k_2("No fill."));
                }
            } else if (delegate.nativeListener != null) {
                delegate.nativeListener.listener.a(new xv(context, adUnitId, listener));
            }
        });
    }

    public static final class a_2 {
        private final Context context;
        private final String adUnitId;
        public final AdLoaderBuilderDelegate b = new AdLoaderBuilderDelegate();

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public d_2 a() {
            return new d_2(context, adUnitId, b);
        }
    }
}
