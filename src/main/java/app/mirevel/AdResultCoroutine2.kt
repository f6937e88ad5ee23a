/*
 * Polls an ad repository and reports a numeric result code through onResult, then cancels the
 * given scope. It can first wait 5 s, then uses referValue or a stored flag to decide whether to
 * poll. When polling, every 300 ms it checks for timeout (6), then a ready ad (2), then adState 1
 * (1); otherwise it reports 1 at once.
 */
package app.mirevel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.fenvatra.tool.proxy.ads.ADRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.storage.CounterStore
import kotlin.coroutines.Continuation

internal class AdResultCoroutine2(
    private val startTime: Long,
    private val timeoutMillis: Long,
    private val owner: LifecycleOwner,
    private val repository: ADRepository<*>,
    completion: Continuation<*>?,
    private val onResult: (CoroutineScope, Int) -> Unit,
    private val waitForResult: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(waitForResult) {
            delay(5000)
        }
        // "on" and "off" decide directly; any other value defers to CounterStore.get(false,
        // "REFER_VALUE").
        val referEnabled = when (repository.referValue) {
            "on" -> true
            "off" -> false
            else -> CounterStore.get(false, "REFER_VALUE")
        }
        if(referEnabled) {
            //访问超时->返回6
            // each result is delivered on the owner's scope once it is resumed, 800 ms later
            while(scope.isActive) {
                // Timeout is checked first, so 6 wins even when an ad is ready. startTime is taken
                // before the 5 s wait, so with startTime 1000, timeoutMillis 3000 and the first
                // check at 6000, 5000 >= 3000 reports 6 at once.
                if((System.currentTimeMillis()-startTime) >= timeoutMillis) {
                    owner.lifecycleScope.launch {
                        owner.lifecycle.withResumed {
                            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                delay(800)
                                onResult(scope, 6)
                            }
                        }
                    }
                    // Cancelling the scope makes scope.isActive false, which ends the loop after
                    // this pass.
                    scope.cancel()
                } else {
                    // Either ad slot being filled counts as ready, but only while nothing is
                    // showing.
                    if((repository.sharedAd != null || repository.cachedAd != null) &&  !repository.isShowing) {
                        owner.lifecycleScope.launch {
                            owner.lifecycle.withResumed {
                                owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                    delay(800)
                                    onResult(scope, 2)
                                }
                            }
                        }
                        scope.cancel()
                    } else if(repository.adState == 1) {
                        owner.lifecycleScope.launch {
                            owner.lifecycle.withResumed {
                                owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                    delay(800)
                                    onResult(scope, 1)
                                }
                            }
                        }
                        scope.cancel()
                    }
                }
                // Gap between checks; if no case matched, the same checks run again.
                delay(300)
            }
        }else{
            // Result 1 is delivered at once on the main thread, without waiting for the owner to resume.
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                onResult(scope, 1)
            }
            scope.cancel()
        }
    }
}
