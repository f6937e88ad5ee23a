// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError (R8 name y5.k_2).
package y5;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
