// Stand-in for Google Mobile Ads com.google.android.gms.ads.OnPaidEventListener (R8 name y5.m_2; a = onPaidEvent).
package y5;

import com.google.android.gms.ads.AdValue;

public interface m_2 {
    void a(AdValue value);
}
