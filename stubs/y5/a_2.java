// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdError (R8 name y5.a_2; x = its message).
package y5;

public class a_2 {
    public final Object x;

    public a_2(String message) {
        this.x = message;
    }
}
