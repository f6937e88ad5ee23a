/*
 * Forwards each AdValue received by this y5.m_2 handler to CommonHelper.onPaidEvent with the
 * stored network name, the repository's adId, adTag and loadIp, and the fixed format "native".
 */
package app.mirevel;

import app.common.CommonHelper;

import com.fenvatra.tool.proxy.ads.ADRepository;
import com.google.android.gms.ads.AdValue;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedCallback implements y5.m_2 {
    public final String adNetwork;
    public final ADRepository repository;

    public NativeAdLoadedCallback(String adNetwork, ADRepository repository) {
        this.adNetwork = adNetwork;
        this.repository = repository;
    }

    @Override
    public final void a(AdValue adValue) {
        String value = this.adNetwork;
        Intrinsics.checkNotNullParameter(value, "$adNetwork");
        ADRepository repo = this.repository;
        Intrinsics.checkNotNullParameter(repo, "this$0");
        CommonHelper.INSTANCE.onPaidEvent(adValue, value, repo.adId, repo.adTag, "native", repo.loadIp);
    }
}
