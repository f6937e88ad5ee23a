/*
 * A suspend block that issues one interstitial load on the main thread and writes the outcome into
 * the repository, then notifies the repository's liveData with the repository itself.
 */
package app.mirevel

import app.AppContextProvider
import com.fenvatra.tool.proxy.ads.ADRepository
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one interstitial for repository.adId (AdLoader.requestAd type 1). A loaded ad goes to
 * sharedAd while connected and to cachedAd otherwise, with adState 2; a failure empties that slot,
 * sets adState 1 and retries once, as AdEventListener does for native ads.
 */
class InterstitialLoadCoroutine(
    private val repository: ADRepository<Any>,
    private val connected: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The ad SDK is driven from the main thread; its callbacks arrive there too.
        withContext(Dispatchers.Main) {
            i6.a_2.load(
                AppContextProvider.get(),
                repository.adId,
                y5.e_2(y5.e_2.a_2()),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: i6.a_2) {
                        // connected picks the slot: true fills sharedAd and false fills cachedAd,
                        // and the other slot is left as it was.
                        if (connected) {
                            repository.sharedAd = ad
                        } else {
                            repository.cachedAd = ad
                        }
                        repository.adState = 2
                        // Assigning value directly, rather than posting it, needs the main thread,
                        // which the Main context provides; observers see the filled slot together
                        // with state 2.
                        repository.liveData.value = repository
                    }

                    override fun onAdFailedToLoad(error: y5.k_2) {
                        if (connected) {
                            repository.sharedAd = null
                        } else {
                            repository.cachedAd = null
                        }
                        repository.adState = 1
                        repository.liveData.value = repository
                        // isLoaded works as a retry flag. When it is true, it is cleared and one
                        // new request goes out. A second failure sets it to enabledByDefault: if
                        // that is true, the next failure retries again; if it is false, retries
                        // stop.
                        if (repository.isLoaded) {
                            repository.isLoaded = false
                            AdLoader.requestAd(1, repository)
                        } else {
                            repository.isLoaded = repository.enabledByDefault
                        }
                    }
                })
        }
    }
}
