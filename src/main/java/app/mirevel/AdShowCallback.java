/*
 * Handles full-screen events for one interstitial slot. It records clicks and shows on the
 * repository and attaches a PaidEventReporter for paid events. On k or l it resets AdLoader's
 * static isLoading and lastLoadTime, runs the optional onDismissed, releases the ad, and reloads
 * when forceRefresh is set.
 */
package app.mirevel;

import android.os.RemoteException;

import app.revenue.PaidEventReporter;

import com.google.android.gms.internal.ads.i20;
import com.fenvatra.tool.proxy.ads.ADRepository;

import f6.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowCallback extends androidx.fragment.app.z_2 {
    public final ADRepository repository;
    public final boolean connected;
    public final Function0<Unit> onDismissed;
    public final i6.a_2 adSlot;

    public AdShowCallback(ADRepository repository, boolean connected, Function0<Unit> onDismissed,
                          i6.a_2 adSlot) {
        super();
        this.repository = repository;
        this.connected = connected;
        this.onDismissed = onDismissed;
        this.adSlot = adSlot;
    }

    @Override
    public final void j() {
        this.repository.recordClick();
    }

    @Override
    public final void k() {
        AdLoader.isLoading = false;
        AdLoader.lastLoadTime = 0L;
        // onDismissed runs before the repository is cleared, so the callback still sees the ad
        // state as it was.
        if (this.onDismissed != null) {
            this.onDismissed.invoke();
        }
        this.repository.clearAd(this.connected);
        if (this.repository.forceRefresh) {
            AdLoader.requestAd(1, this.repository);
        }
    }

    /**
     * Unlike k, this always empties cachedAd whatever connected is. It also sets adState to 4 and
     * isShowing to false, then publishes the change.
     */
    @Override
    public final void l(y5.a_2 error) {
        AdLoader.isLoading = false;
        AdLoader.lastLoadTime = 0L;
        if (this.onDismissed != null) {
            this.onDismissed.invoke();
        }
        Intrinsics.checkNotNullExpressionValue((String) error.x, "error.message");
        ADRepository repo = this.repository;
        repo.getClass();
        repo.adState = 4;
        repo.cachedAd = null;
        repo.isShowing = false;
        repo.getLiveData().setValue(repo);
        if (this.repository.forceRefresh) {
            AdLoader.requestAd(1, this.repository);
        }
    }

    @Override
    public final void q() {
        // The adapter id stays null when the info holds no adapter or the call throws
        // RemoteException. The reporter is attached either way.
        y5.p_2 info = this.adSlot.a();
        info.getClass();
        String adUnitId = null;
        try {
            a2_2 adapterInfo = info.a;
            if (adapterInfo != null) {
                adUnitId = adapterInfo.g();
            }
        } catch (RemoteException e) {
            i20.g(6);
        }
        PaidEventReporter paidEventListener = new PaidEventReporter(adUnitId, this.repository);
        this.adSlot.e(paidEventListener);
    }

    @Override
    public final void v() {
        // Zeroing lastLoadTime here and in k and l means no earlier load time remains once an ad
        // has been shown.
        AdLoader.lastLoadTime = 0L;
        this.repository.recordShow();
    }
}
