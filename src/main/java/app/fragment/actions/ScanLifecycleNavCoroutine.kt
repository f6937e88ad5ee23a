/*
 * Once the lifecycle owner is resumed, starts a coroutine in its lifecycleScope that shows the
 * scan ad with LaunchScanAction as the callback. On the main thread with the state already resumed
 * it launches at once under ScanNavExceptionHandler. Otherwise it suspends in withResumed and
 * launches through ScanNavLaunchAction. Both paths run ScanAdDisplayCoroutine, and a destroyed
 * lifecycle ends in LifecycleDestroyedException.
 */
package app.fragment.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScanLifecycleNavCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PowerScanFragment
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new ScanLifecycleNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerScanFragment) : this(owner, fragment)

    /**
     * The given scope is ignored, so the launched work follows lifecycleScope and is cancelled
     * with it.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Waits until the lifecycle is resumed, then launches the ad display in lifecycleScope
    suspend operator fun invoke() {
        val lifecycle = lifecycleOwner.lifecycle
        if (Dispatchers.Main.immediate.isDispatchNeeded(currentCoroutineContext()).not()) {
            // No dispatch needed, so the state can be checked right away
            val currentState = lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException()
            } else if (currentState >= Lifecycle.State.RESUMED) {
                // Already resumed: launch now without suspending
                lifecycleOwner.lifecycleScope.launch(ScanNavExceptionHandler()) {
                    ScanAdDisplayCoroutine(fragment)()
                }
                // Returning here skips withResumed, so the ad is not requested twice.
                return
            }
        }

        // The block must not suspend, so it only launches; it runs once RESUMED is reached and
        // throws if the lifecycle is destroyed first.
        lifecycle.withResumed {
            ScanNavLaunchAction(lifecycleOwner, fragment).invoke()
        }
    }

    /**
     * Has no suspension point despite being suspend; it only hands the activity and callback to
     * the scan ad.
     */
    class ScanAdDisplayCoroutine(private val fragment: PowerScanFragment) {
        suspend operator fun invoke() {
            AdConfigRegistry.scanAdmobAd.showAd(
                fragment.requireActivity(),
                LaunchScanAction(fragment) as () -> Unit
            )
        }
    }

    class ScanNavLaunchAction(
        private val lifecycleOwner: LifecycleOwner,
        private val fragment: PowerScanFragment
    ) {
        operator fun invoke() {
            lifecycleOwner.lifecycleScope.launch(SilentCoroutineHandlerC()) {
                ScanAdDisplayCoroutine(fragment)()
            }
        }
    }

    /**
     * Discards any uncaught exception from the fast-path launch, such as requireActivity failing
     * once the fragment is detached.
     */
    class ScanNavExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
