/*
 * Polls an ad repository until an ad is ready, a state flag is set or a deadline passes, then
 * hands a result code to a callback once the owner's lifecycle is resumed. The suspend invoke runs
 * for a caller-supplied scope, can wait first, checks an on/off setting and then loops. Each
 * outcome launches the callback on the owner's lifecycleScope and then cancels the passed scope,
 * which stops the polling.
 */
package app.mirevel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.storage.CounterStore
import com.fenvatra.tool.proxy.ads.ADRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdResultFetcher(
    private val startTime: Long,
    private val timeout: Long,
    private val owner: LifecycleOwner,
    private val repository: ADRepository<*>,
    completion: Continuation<*>?,
    private val block: CoroutineScope.(Int) -> Unit,
    private val useDelay: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Codes passed to block: 1 when the setting is off or adState is 1, 2 when sharedAd exists and
     * is not showing, and 6 on timeout.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (useDelay) delay(5000L)

        // Any referValue other than "on" or "off" defers to CounterStore under the REFER_VALUE
        // key.
        val isEnabled = when (repository.referValue) {
            "on" -> true
            "off" -> false
            else -> CounterStore.get(false, "REFER_VALUE")
        }

        if (!isEnabled) {
            owner.lifecycleScope.launch {
                // withResumed holds the callback until the owner is resumed, and its block cannot
                // suspend, so the inner launch is what lets the callback's scope run.
                owner.lifecycle.withResumed {
                    // Errors thrown by the callback are swallowed by the empty handler.
                    owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        block.invoke(scope, 1)
                    }
                }
            }
            // The return skips the polling loop, which would otherwise still start.
            scope.cancel()
            return
        }

        while (scope.isActive) {
            // Measured from startTime, so the optional 5000 ms wait counts against timeout.
            // Cancelling does not end this pass, so it returns before the when below.
            if (System.currentTimeMillis() - startTime >= timeout) {
                owner.lifecycleScope.launch {
                    owner.lifecycle.withResumed {
                        owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                            delay(800L)
                            block.invoke(scope, 6)
                        }
                    }
                }
                scope.cancel()
                return
            }
            when {
                // Branch order matters: a ready, unshown sharedAd wins over adState 1 when both
                // hold in the same pass.
                repository.sharedAd != null && !repository.isShowing -> {
                    owner.lifecycleScope.launch {
                        owner.lifecycle.withResumed {
                            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                delay(800L)
                                block.invoke(scope, 2)
                            }
                        }
                    }
                    // There is no return here, so the pass goes on to the delay below, and the
                    // loop ends there or at the isActive check.
                    scope.cancel()
                }
                repository.adState == 1 -> {
                    owner.lifecycleScope.launch {
                        owner.lifecycle.withResumed {
                            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                delay(800L)
                                block.invoke(scope, 1)
                            }
                        }
                    }
                    scope.cancel()
                }
            }
            // With a 10,000 ms timeout and no initial wait, about 34 polls run before one sees the
            // deadline.
            delay(300L)
        }
    }
}
