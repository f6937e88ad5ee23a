// Stand-in for Google Mobile Ads com.google.android.gms.ads.ResponseInfo (R8 name y5.p_2; a = its response-info
// binder).
package y5;

public final class p_2 {
    public final f6.a2_2 a;

    public p_2(f6.a2_2 info) {
        this.a = info;
    }
}
