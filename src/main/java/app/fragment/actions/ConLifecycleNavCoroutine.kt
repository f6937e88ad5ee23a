/*
 * Once the lifecycle owner is resumed, starts a coroutine in its lifecycleScope that completes the
 * progress animation and shows the connect ad. On the main thread with the state already RESUMED
 * it launches at once. Otherwise it suspends in withResumed, whose block cannot suspend and so
 * only launches ConAnimateNavCoroutine2. A destroyed lifecycle throws LifecycleDestroyedException
 * instead.
 */
package app.fragment.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.PowerConFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConLifecycleNavCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PowerConFragment
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new ConLifecycleNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerConFragment) : this(owner, fragment)

    /**
     * The scope passed in is not used; the work is launched in lifecycleScope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Waits until the lifecycle is resumed, then launches the animation in lifecycleScope
    suspend operator fun invoke() {
        val lifecycle = lifecycleOwner.lifecycle
        // False means the caller already runs on the main thread, so the state check below needs
        // no thread switch.
        if (Dispatchers.Main.immediate.isDispatchNeeded(currentCoroutineContext()).not()) {
            // No dispatch needed, so the state can be checked right away
            val currentState = lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                // A destroyed owner cannot reach RESUMED again, so this fails fast instead of
                // waiting.
                throw LifecycleDestroyedException()
            } else if (currentState >= Lifecycle.State.RESUMED) {
                // Already resumed: launch now without suspending
                lifecycleOwner.lifecycleScope.launch(ConNavExceptionHandler()) {
                    ConAnimateNavCoroutine(fragment)()
                }
                return
            }
        }

        // Reached when off the main thread or not yet resumed; suspends until RESUMED and throws
        // if the lifecycle is destroyed first.
        lifecycle.withResumed {
            ConNavLaunchAction(lifecycleOwner, fragment).invoke()
        }
    }

    /**
     * Same steps as ConAnimateNavCoroutine2, but used only by the already-resumed fast path.
     */
    class ConAnimateNavCoroutine(private val fragment: PowerConFragment) {
        suspend operator fun invoke() {
            fragment.progressAnimator.pause()
            fragment.progressAnimator.setIntValues(fragment.statusCode, 100)
            fragment.progressAnimator.duration = 500
            fragment.progressAnimator.start()
            delay(500L)

            fragment.spinAnimator.cancel()

            AdConfigRegistry.connectAdmobAd.showAd(
                fragment.requireActivity(),
                LaunchConAction(fragment) as () -> Unit
            )
        }
    }

    class ConNavLaunchAction(
        private val lifecycleOwner: LifecycleOwner,
        private val fragment: PowerConFragment
    ) {
        operator fun invoke() {
            lifecycleOwner.lifecycleScope.launch(SilentCoroutineHandler()) {
                ConAnimateNavCoroutine2(fragment)()
            }
        }
    }

    /**
     * Swallows every uncaught exception from the fast-path coroutine, so none reaches the thread's
     * default handler.
     */
    class ConNavExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
