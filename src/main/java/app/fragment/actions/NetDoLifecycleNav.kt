/*
 * Navigates from PowerNetDoFragment to the fragment_net destination once its lifecycle owner is
 * resumed. The coroutine body suspends in withStateAtLeast until RESUMED, then NetDoLifecycleBlock
 * launches a new coroutine in the owner's lifecycleScope carrying NetDoExceptionHandler, and that
 * coroutine runs NetDoNavigate. Because navigation runs in its own launched coroutine, an
 * exception it throws goes to the handler and is dropped rather than failing the coroutine that
 * waited.
 */
package app.fragment.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class NetDoLifecycleNav(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PowerNetDoFragment
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new NetDoLifecycleNav(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerNetDoFragment) : this(owner, fragment)

    /**
     * The scope argument is not used; the work ends up in the owner's lifecycleScope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Runs the block once the lifecycle is at least RESUMED.
        lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            NetDoLifecycleBlock(lifecycleOwner, fragment).invoke()
        }
    }

    /**
     * Registering under the CoroutineExceptionHandler key lets launch pick it up from the context;
     * it sees only uncaught failures of the coroutine it is installed on.
     */
    private class NetDoExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }

    private class NetDoNavigate(
        private val fragment: PowerNetDoFragment
    ) {
        operator fun invoke() {
            // Passes the fragment's current arguments on unchanged to the destination, with no
            // navigation options.
            fragment.findNavController().navigate(
                R.id.fragment_net,
                fragment.arguments,
                null
            )
        }
    }

    private class NetDoLifecycleBlock(
        private val lifecycleOwner: LifecycleOwner,
        private val fragment: PowerNetDoFragment
    ) : Function0<Unit> {
        /**
         * withStateAtLeast's block cannot suspend, so the navigation is started with launch rather
         * than run in place.
         */
        override fun invoke() {
            lifecycleOwner.lifecycleScope.launch(NetDoExceptionHandler()) {
                NetDoNavigate(fragment).invoke()
            }
        }
    }
}
