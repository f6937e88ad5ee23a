/*
 * Walks each ad repository from AdConfigRegistry in turn, asking AdLoader on the main thread to
 * load that repository's slot and pausing a random 1 to 3 seconds before moving on; an empty list
 * ends the loop at once.
 */
package app.fragment.actions

import app.mirevel.AdConfigRegistry
import app.mirevel.AdLoader
import com.fenvatra.tool.proxy.ads.ADRepository
import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AdRefreshLoop(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adList = AdConfigRegistry.getAdRepositories()
        for (ad in adList) {
            withContext(Dispatchers.Main) {
                AdRefreshOnce(ad).invoke()
            }
            // nextLong with a range includes both ends, so each pause is 1000 to 3000 ms, and a
            // pause follows the last request too.
            delay(Random.nextLong(1000L..3000L))
        }
    }
    
    private class AdRefreshOnce(private val ad: ADRepository<*>) {
        operator fun invoke() {
            AdLoader.requestAd(ad.adSlot, ad)
        }
    }
}
