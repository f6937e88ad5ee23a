/*
 * Decides whether a repository may load an ad and then starts the load. The checks run in a fixed
 * order: the refer setting, a rolling daily reset, the global and per-tag show and click caps, the
 * ad id, and the current adState and slot. Native loads go through the Google Mobile Ads builder,
 * with AdLoadedCallback and AdEventListener fed back into the repository. Interstitials first
 * trigger the backup interstitial and then run InterstitialLoadCoroutine on a fresh IO scope.
 * AdShowCallback resets the static isLoading and lastLoadTime fields.
 */
package app.mirevel;

import android.os.RemoteException;

import app.AppContextProvider;
import app.storage.CounterStore;
import app.vpn.VpnState;

import launcher.CoroutineLauncher;

import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.ads.zl;
import com.fenvatra.tool.proxy.ads.ADRepository;

import f6.t3_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import connection.VpnConnectionState;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    public static boolean isLoading;
    public static volatile long lastLoadTime;

    /**
     * An adType of 1 takes the interstitial path and 2 the native path. Any other value passes
     * through the checks, which may still set and publish adState 0, but starts no load.
     */
    public static void requestAd(int adType, ADRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "locationClazz");
        VpnConnectionState state = VpnState.state;
        // This flag picks the slot the callbacks fill, sharedAd when connected and cachedAd when
        // not, and also selects which state test applies below.
        boolean isConnected = state == VpnConnectionState.Connected;
        String referValue = repository.referValue;
        boolean equalsOn = Intrinsics.areEqual(referValue, "on");
        boolean enabledByDefault = false;
        boolean isTargetValue = false;
        // "on" always enables loading and "off" always disables it. Any other value, null
        // included, falls back to the stored REFER_VALUE flag, which defaults to false.
        if (equalsOn) {
            isTargetValue = true;
        } else {
            boolean equalsOff = Intrinsics.areEqual(referValue, "off");
            if (equalsOff) {
                isTargetValue = false;
            } else {
                enabledByDefault = ((Boolean) CounterStore.get(Boolean.FALSE, "REFER_VALUE")).booleanValue();
                isTargetValue = enabledByDefault;
            }
        }
        // A disabled repository gets adState 1 and returns before any counter is touched, with no
        // LiveData update.
        if (!isTargetValue) {
            repository.adState = 1;
            return;
        }
        Lazy lazyHolder = CounterStore.lazyHolder;
        String tag = repository.adTag;
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The window runs from the last reset rather than from midnight, and the comparison is
        // strict. AD_TIME defaults to 0, so the first call always resets. A reset stamped at 10:00
        // triggers again only after 10:00 plus 86,400,001 ms the next day.
        long currentTime = System.currentTimeMillis();
        Object adTimeValue = CounterStore.get(0L, "AD_TIME");
        Number agentFix = (Number) adTimeValue;
        long elapsed = currentTime - agentFix.longValue();
        long oneDay = 86400000L;
        boolean isNewDay = elapsed > oneDay;
        Integer zero = 0;
        // Reset the show and click counters once a day.
        if (isNewDay) {
            CounterStore.put(currentTime, "AD_TIME");
            CounterStore.put(zero, "AD_ALL_SHOW");
            CounterStore.put(zero, "AD_ALL_CLICK");
            // Per-tag counters live under the tag plus "_click" and "_show", so a tag change
            // starts its counts from zero.
            for (Object item : AdConfigRegistry.getAdRepositories()) {
                ADRepository repo = (ADRepository) item;
                String adTag = repo.adTag;
                lazyHolder = CounterStore.lazyHolder;
                CounterStore.put(zero, adTag + "_click");
                CounterStore.put(zero, adTag + "_show");
            }
        }
        // The global caps default to 3 clicks and 15 shows, and each tag may override its own caps
        // under "_default_click" and "_default_show". All four comparisons are strict, so with the
        // defaults the 15th recorded show already blocks loading.
        int showLimitClick = ((Number) CounterStore.get(3, "DEFAULT_CLICK")).intValue();
        int showLimitShow = ((Number) CounterStore.get(15, "DEFAULT_SHOW")).intValue();
        int currentShow = ((Number) CounterStore.get(zero, "AD_ALL_SHOW")).intValue();
        int adAllClick = ((Number) CounterStore.get(zero, "AD_ALL_CLICK")).intValue();
        Object click = CounterStore.get(zero, tag + "_click");
        Number showCount = (Number) click;
        int clickCount = showCount.intValue();
        int showCount2 = ((Number) CounterStore.get(zero, tag + "_show")).intValue();
        Object defaultClick = CounterStore.get(3, tag + "_default_click");
        Number showCount3 = (Number) defaultClick;
        int defaultClickThreshold = showCount3.intValue();
        Object defaultShow = CounterStore.get(15, tag + "_default_show");
        showCount3 = (Number) defaultShow;
        int defaultShowThreshold = showCount3.intValue();
        boolean overLimit = false;
        if (currentShow < showLimitShow && adAllClick < showLimitClick && clickCount < defaultClickThreshold && showCount2 < defaultShowThreshold) {
            overLimit = false;
        } else {
            overLimit = true;
        }
        // An empty ad id skips loading but, unlike the over-limit case, leaves adState unchanged.
        boolean noAdIdConfigured = repository.adId.length() == 0;
        boolean skipConditionSatisfied = false;
        if (overLimit) {
            repository.adState = 1;
            skipConditionSatisfied = true;
        } else if (noAdIdConfigured) {
            skipConditionSatisfied = true;
        } else {
            // State 0 never reloads, so a load in flight is not restarted. When connected, a
            // missing sharedAd forces a load even if adState is 2, for example after an ad was
            // loaded into cachedAd while disconnected.
            boolean connectedNoShared = isConnected && repository.adState != 0 && repository.sharedAd == null;
            boolean disconnectedLoaded = !isConnected && repository.adState != 0 && repository.adState != 2;
            if (connectedNoShared || disconnectedLoaded) {
                // Marks the load as started and publishes it before the SDK call, so observers see
                // the in-flight state.
                repository.adState = 0;
                repository.getLiveData().setValue(repository);
            } else {
                skipConditionSatisfied = true;
            }
        }
        if (!skipConditionSatisfied) {
            if (adType != 1) {
                if (adType == 2) {
                    y5.d_2.a_2 loaderBuilder = new y5.d_2.a_2(AppContextProvider.get(), repository.adId);
                    AdLoadedCallback adLoadedCallback = new AdLoadedCallback(repository, isConnected);
                    // Each registration has its own try, so a RemoteException in one still lets
                    // the remaining setup, the build and the request go ahead.
                    try {
                        loaderBuilder.b.H0(new yv(adLoadedCallback));
                    } catch (RemoteException e) {
                        i20.g(5);
                    }
                    AdEventListener adEventListener = new AdEventListener(repository, isConnected);
                    try {
                        loaderBuilder.b.W2(new t3_2(adEventListener));
                    } catch (RemoteException e) {
                        i20.g(5);
                    }
                    zl nativeOptions = new zl(4, false, -1, false, 1, null, false, 0, 0, false);
                    try {
                        loaderBuilder.b.a5(nativeOptions);
                    } catch (RemoteException e) {
                        i20.g(5);
                    }
                    // Builds the loader and requests with a default request; results arrive only
                    // through the two callbacks registered above.
                    y5.d_2 adLoader = loaderBuilder.a();
                    y5.e_2 request = new y5.e_2(new y5.e_2.a_2());
                    adLoader.a(request);
                }
            } else {
                String currentAdTag = repository.adTag;
                ADRepository backupAdRepository = AdConfigRegistry.backupInterstitialAd;
                // Loading another interstitial also requests the backup one through the same
                // checks. The backup's own call skips this step because the tags match, which
                // stops the recursion.
                boolean same = Intrinsics.areEqual(currentAdTag, backupAdRepository.adTag);
                if (!same) {
                    AdLoader.requestAd(1, backupAdRepository);
                }
                // Each call gets its own IO scope with a SupervisorJob, so one failed load does
                // not cancel loads started by other calls.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(Dispatchers.getIO(), SupervisorKt.SupervisorJob(null)));
                InterstitialLoadCoroutine coroutine = new InterstitialLoadCoroutine(repository, isConnected, null);
                CoroutineLauncher.launch(scope, null, coroutine, 3);
            }
        }
    }
}
