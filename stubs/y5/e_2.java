// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (R8 name y5.e_2) and its Builder (a_2).
package y5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
