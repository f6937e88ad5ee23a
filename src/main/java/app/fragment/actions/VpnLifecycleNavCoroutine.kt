/*
 * Once the lifecycle owner is resumed, launches a coroutine in its lifecycleScope that dismisses
 * the menu popup and navigates to fragment_privacy with ClickTracker.navOptions. On the main
 * thread with the state already RESUMED it launches directly under VpnNavExceptionHandler.
 * Otherwise withResumed waits and VpnNavLaunchAction launches the same step. A destroyed lifecycle
 * raises LifecycleDestroyedException instead of navigating.
 */
package app.fragment.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import util.ClickTracker
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VpnLifecycleNavCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PowerVPNFragment
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new VpnLifecycleNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerVPNFragment) : this(owner, fragment)

    /**
     * Delegates to the no-argument invoke, leaving the given scope unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Waits until the lifecycle is resumed, then launches the navigation in lifecycleScope
    suspend operator fun invoke() {
        val lifecycle = lifecycleOwner.lifecycle
        if (Dispatchers.Main.immediate.isDispatchNeeded(currentCoroutineContext()).not()) {
            // No dispatch needed, so the state can be checked right away
            val currentState = lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                // Thrown to the caller, since a destroyed owner can never reach RESUMED.
                throw LifecycleDestroyedException()
            } else if (currentState >= Lifecycle.State.RESUMED) {
                // Already resumed: launch now without suspending
                lifecycleOwner.lifecycleScope.launch(VpnNavExceptionHandler()) {
                    VpnNavDismissPopupCoroutine(fragment)()
                }
                return
            }
        }

        // Its block is not a suspend lambda, so the navigation is launched rather than run inline.
        lifecycle.withResumed {
            VpnNavLaunchAction(lifecycleOwner, fragment).invoke()
        }
    }

    class VpnNavDismissPopupCoroutine(private val fragment: PowerVPNFragment) {
        suspend operator fun invoke() {
            // The popup is closed first so it is not left showing once navigation leaves this
            // fragment.
            fragment.menuPopup.dismiss()
            // On the fast path, any exception here, such as one from navigate, is discarded by
            // VpnNavExceptionHandler.
            fragment.findNavController().navigate(
                R.id.fragment_privacy,
                null, ClickTracker.navOptions
            )
        }
    }

    class VpnNavLaunchAction(
        private val lifecycleOwner: LifecycleOwner,
        private val fragment: PowerVPNFragment
    ) {
        operator fun invoke() {
            lifecycleOwner.lifecycleScope.launch(SilentCoroutineHandlerAlt()) {
                VpnNavDismissPopupCoroutine(fragment)()
            }
        }
    }

    /**
     * Empty handler: uncaught exceptions from the fast-path coroutine are dropped without logging.
     */
    class VpnNavExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
