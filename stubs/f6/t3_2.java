// Stand-in for Google Mobile Ads' AdListener wrapper (com.google.android.gms.ads.internal.client.zzg, R8 name
// f6.t3_2), made by AdLoader.Builder.withAdListener.
package f6;

public final class t3_2 {
    public final y5.c_2 listener;

    public t3_2(y5.c_2 listener) {
        this.listener = listener;
    }
}
