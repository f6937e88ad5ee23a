// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (R8 name y5.c_2; J = onAdClicked,
// e = onAdOpened, b = onAdFailedToLoad).
package y5;

public abstract class c_2 {
    public void J() {
    }

    public void e() {
    }

    public void b(k_2 error) {
    }
}
