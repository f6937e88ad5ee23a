// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd (R8 name i6.a_2;
// a = getResponseInfo, c = setFullScreenContentCallback, e = setOnPaidEventListener, f = show; load keeps its
// name). With no network a load for a non-empty ad unit id delivers a placeholder ad on the main thread; only
// a test (TestLoads) makes it fail. show puts a plain full-screen placeholder over the activity and fires the
// callbacks in the SDK's order: showed, impression, paid event; a tap on it is a click; it closes itself on the
// next main-loop turn (dismissed).
package i6;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.internal.client.TestLoads;

public class a_2 {
    private final y5.p_2 responseInfo = new y5.p_2(new f6.a2_2("com.google.ads.mediation.admob.AdMobAdapter"));
    private androidx.fragment.app.z_2 callback;
    private y5.m_2 paidListener;
    private boolean shown;

    a_2() {
    }

    public static void load(Context context, String adUnitId, y5.e_2 request, InterstitialAdLoadCallback callback) {
        // A null adUnitId gives a No fill callback here; the SDK's load throws
        // NullPointerException on a null id, request or callback.
        boolean fail = adUnitId == null || adUnitId.isEmpty() || TestLoads.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new y5.k_2("No fill."));
            } else {
                callback.onAdLoaded(new a_2());
            }
        });
    }

    public y5.p_2 a() {
        return responseInfo;
    }

    public void c(androidx.fragment.app.z_2 callback) {
        this.callback = callback;
    }

    public void e(y5.m_2 listener) {
        this.paidListener = listener;
    }

    public void f(Activity activity) {
        androidx.fragment.app.z_2 cb = callback;
        if (shown) {
            if (cb != null) {
                cb.l(new y5.a_2("The ad has already been shown."));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = new View(activity);
        content.setBackgroundColor(Color.DKGRAY);
        content.setOnClickListener(v -> {
            if (cb != null) {
                cb.j();
            }
        });
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (cb != null) {
                cb.k();
            }
        });
        dialog.show();
        if (cb != null) {
            cb.v();
            cb.q();
        }
        if (paidListener != null) {
            // Always a zero USD value with unknown precision, where the SDK reports the ad's
            // estimated earnings.
            paidListener.a(new AdValue(0, "USD", 0L));
        }
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
