/*
 * A paid-event listener tied to one ad repository. Each callback reads the repository's id, tag
 * and load address at that moment and passes them, with the value, to CommonHelper.
 */
package app.revenue;

import app.common.CommonHelper;

import com.fenvatra.tool.proxy.ads.ADRepository;
import com.google.android.gms.ads.AdValue;

/**
 * Paid-event callback for interstitial ads, the twin of NativeAdLoadedCallback. It forwards the
 * value with the adapter name (null when the ad has none), ad id, tag and load address, using the
 * format "interstitial".
 */
public final class PaidEventReporter implements y5.m_2 {
    /**
     * Fixed at construction and forwarded unchanged, null included.
     */
    public final String adNetwork;
    public final ADRepository repository;

    public PaidEventReporter(String adNetwork, ADRepository repository) {
        this.adNetwork = adNetwork;
        this.repository = repository;
    }

    @Override
    public final void a(AdValue adValue) {
        ADRepository repo = this.repository;
        CommonHelper.INSTANCE.onPaidEvent(adValue, this.adNetwork, repo.adId, repo.adTag, "interstitial", repo.loadIp);
    }
}
