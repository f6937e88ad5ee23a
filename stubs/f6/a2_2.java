// Stand-in for Google Mobile Ads' response-info binder (com.google.android.gms.ads.internal.client.zzdn, R8 name
// f6.a2_2; g = the mediation adapter class name).
package f6;

import android.os.RemoteException;

public final class a2_2 {
    private final String adapter;

    public a2_2(String adapter) {
        this.adapter = adapter;
    }

    public String g() throws RemoteException {
        return adapter;
    }
}
