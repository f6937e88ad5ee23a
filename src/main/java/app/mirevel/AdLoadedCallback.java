/*
 * Receives a loaded native ad and stores it in one repository. It fills sharedAd when primary is
 * true, otherwise cachedAd. Then it sets adState to 2 and republishes the repository through its
 * LiveData, so observers and later requestAd calls see the loaded state.
 */
package app.mirevel;

import com.google.android.gms.internal.ads.xv;
import com.fenvatra.tool.proxy.ads.ADRepository;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final ADRepository repository;
    public final boolean primary;

    public AdLoadedCallback(ADRepository repository, boolean primary) {
        this.repository = repository;
        this.primary = primary;
    }

    @Override
    public final void a(xv ad) {
        ADRepository repo = this.repository;
        Intrinsics.checkNotNullParameter(repo, "$locationClass");
        boolean isPrimary = primary;
        if (isPrimary) {
            repo.sharedAd = ad;
        } else {
            repo.cachedAd = ad;
        }
        repo.adState = 2;
        repo.getLiveData().setValue(repo);
    }
}
