/*
 * Reacts to native-ad events for one repository: it counts clicks, clears the finished ad and
 * starts a new native load, or drops a failed slot and retries under a one-shot rule. AdLoader
 * creates it with primary set to whether the VPN was connected.
 */
package app.mirevel;

import com.fenvatra.tool.proxy.ads.ADRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener extends y5.c_2 {
    /**
     * True selects sharedAd and false selects cachedAd as the slot that this listener clears.
     */
    public final boolean primary;
    public final ADRepository repository;

    public AdEventListener(ADRepository repository, boolean primary) {
        super();
        this.repository = repository;
        this.primary = primary;
    }

    @Override
    public final void J() {
        this.repository.recordClick();
    }

    @Override
    public final void e() {
        ADRepository repo = this.repository;
        boolean isPrimary = this.primary;
        // The slot is cleared before the reload starts, so requestAd sees the emptied state when
        // it decides whether to load.
        repo.clearAd(isPrimary);
        repo = this.repository;
        AdLoader.requestAd(2, repo);
    }

    @Override
    public final void b(y5.k_2 error) {
        Intrinsics.checkNotNullExpressionValue((String) error.x, "adError.message");
        ADRepository repo = this.repository;
        boolean isPrimary = this.primary;
        if (isPrimary) {
            repo.sharedAd = null;
        } else {
            repo.cachedAd = null;
        }
        repo.adState = 1;
        repo.getLiveData().setValue(repo);
        if (repo.isLoaded) {
            repo.isLoaded = false;
            AdLoader.requestAd(2, repo);
        } else {
            repo.isLoaded = repo.enabledByDefault;
        }
    }
}
