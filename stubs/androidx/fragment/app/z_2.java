// Stand-in for Google Mobile Ads com.google.android.gms.ads.FullScreenContentCallback, which R8 moved to
// androidx.fragment.app.z_2: j = onAdClicked, k = onAdDismissedFullScreenContent,
// l = onAdFailedToShowFullScreenContent, q = onAdImpression, v = onAdShowedFullScreenContent.
package androidx.fragment.app;

public abstract class z_2 {
    public void j() {
    }

    public void k() {
    }

    public void l(y5.a_2 error) {
    }

    public void q() {
    }

    public void v() {
    }
}
