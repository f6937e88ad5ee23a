/*
 * Holds one shared ADRepository per ad placement, all built once in the static initializer, plus a
 * lazily created repository list and two helpers that read stored settings through CounterStore.
 * Interstitial placements are typed on i6.a_2 and built with 1 as the second argument. Native
 * placements are typed on NativeAd and built with 2. AdLoader reads backupInterstitialAd directly
 * and walks getAdRepositories when it resets the daily counters.
 */
package app.mirevel;

import app.storage.CounterStore;

import com.google.gson.Gson;
import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.model.ADConfigs;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdConfigRegistry {
    public static final ADRepository<i6.a_2> connectAdmobAd;
    /**
     * Created by AdListSupplier as an empty ArrayList on the first getValue call, so nothing is
     * allocated until getAdRepositories is first used.
     */
    public static final Lazy repositories;
    public static final ADRepository<i6.a_2> loadingAdmobAd;
    public static final ADRepository<NativeAd> conDoNativeAdmobAd;
    public static final ADRepository<i6.a_2> inInterstitialAd;
    public static final ADRepository<NativeAd> homeNativeAdmobAd;
    public static final ADRepository<NativeAd> scanNativeAdmobAd;

    static {
        AdListSupplier supplier = AdListSupplier.INSTANCE;
        repositories = LazyKt.lazy(supplier);
        // These assignments can sit ahead of the field declarations at the end of the class
        // because Java lets a static initializer assign a later-declared static final field by its
        // simple name.
        backupInterstitialAd = new ADRepository<>("BackupInterstitial", 1, null, false, false, 120);
        inInterstitialAd = new ADRepository<>("InInterstitial", 1, null, true, true, 72);
        finishInterstitialAd = new ADRepository<>("FinishInterstitial", 1, null, true, true, 72);
        backupNativeAd = new ADRepository<>("BackupNative", 2, null, true, true, 72);
        conNativeAdmobAd = new ADRepository<>("ConNativeAdmob", 2, null, false, false, 120);
        connectAdmobAd = new ADRepository<>("ConnectAdmob", 1, null, false, false, 120);
        scanAdmobAd = new ADRepository<>("ScanAdmob", 1, null, false, false, 120);
        homeNativeAdmobAd = new ADRepository<>("HomeNativeAdmob", 2, null, true, false, 104);
        loadingAdmobAd = new ADRepository<>("LoadingAdmob", 1, "on", true, false, 96);
        netNativeAdmobAd = new ADRepository<>("NetNativeAdmob", 2, null, true, false, 104);
        scanNativeAdmobAd = new ADRepository<>("ScanNativeAdmob", 2, null, true, false, 104);
        conDoNativeAdmobAd = new ADRepository<>("ConDoNativeAdmob", 2, null, true, false, 104);
    }

    /**
     * Reads the stored "adConfigs" JSON and parses it with Gson. It returns null when the stored
     * value is empty. It also returns null when parsing throws, in which case the stack trace is
     * printed, so callers must handle null.
     */
    public static final ADConfigs getAdConfigs() {
        String adConfigsString = (String) CounterStore.get("", "adConfigs");
        if (adConfigsString.length() != 0) {
            try {
                Object adConfigsObj = new Gson().fromJson(adConfigsString, ADConfigs.class);
                return (ADConfigs) adConfigsObj;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * An unchecked cast of the lazy value, so every caller shares and mutates the same list
     * instance.
     */
    public static final ArrayList<ADRepository<?>> getAdRepositories() {
        return (ArrayList)repositories.getValue();
    }

    /**
     * Reads SHOW_SCAN, which defaults to "aa". "qq" returns true, "ee" defers to the stored
     * REFER_VALUE flag (default false), and any other value, including the default, returns false.
     */
    public static final boolean isScanShowEnabled() {
        String showScanValue = (String) CounterStore.get("aa", "SHOW_SCAN");
        boolean needValidateWifi = Intrinsics.areEqual(showScanValue, "qq");
        if (needValidateWifi) {
            return true;
        }
        boolean showConnect = Intrinsics.areEqual(showScanValue, "ee");
        if (showConnect) {
            return ((Boolean) CounterStore.get(Boolean.FALSE, "REFER_VALUE")).booleanValue();
        }
        return false;
    }

    public static final ADRepository<i6.a_2> backupInterstitialAd;
    public static final ADRepository<NativeAd> backupNativeAd;
    public static final ADRepository<i6.a_2> finishInterstitialAd;
    public static final ADRepository<NativeAd> conNativeAdmobAd;
    public static final ADRepository<NativeAd> netNativeAdmobAd;
    public static final ADRepository<i6.a_2> scanAdmobAd;
}
