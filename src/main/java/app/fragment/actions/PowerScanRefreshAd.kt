/*
 * Goes through each ad repository in order and, on the main thread, requests one load for every ad
 * in slot 1. While scan showing is disabled, the scan, scan-native and conDo-native ads are left
 * out. A random pause follows each repository.
 */
package app.fragment.actions

import app.mirevel.AdConfigRegistry
import app.mirevel.AdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PowerScanRefreshAd(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    AdConfigRegistry.getAdRepositories().forEach { ad ->
        withContext(Dispatchers.Main) {
            // 条件未满足时，跳过这三个指定广告位
            if (AdConfigRegistry.isScanShowEnabled().not()) {
                // For example, with scan showing off, a slot-1 ad tagged like scanAdmobAd is
                // skipped here, but the else branch would request it.
                if (ad.adTag != AdConfigRegistry.scanAdmobAd.adTag &&
                    ad.adTag != AdConfigRegistry.scanNativeAdmobAd.adTag &&
                    ad.adTag != AdConfigRegistry.conDoNativeAdmobAd.adTag &&
                    ad.adSlot == 1
                ) {
                    AdLoader.requestAd(1, ad)
                }
            } else {
                if (ad.adSlot == 1) {
                    AdLoader.requestAd(1, ad)
                }
            }
        }
        // The pause is between 500 and 1200 ms, both ends included. It runs after every
        // repository, even one that was not requested, and outside the main-thread block.
        delay(Random.nextLong(500L..1200L))
    }
}
}
