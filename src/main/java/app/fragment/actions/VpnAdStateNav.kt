/*
 * Once the lifecycle owner is resumed, shows the connect ad unless ConnectAdState.skipAd is set,
 * then switches the VPN screen to its connected state. The coroutine body suspends in
 * withStateAtLeast until RESUMED; VpnAdLifecycleBlock then launches a new coroutine in the owner's
 * lifecycleScope with VpnAdExceptionHandler, and that coroutine runs VpnAdNavigate. The launched
 * coroutine is separate from the waiting one, so its failures reach the handler and are dropped.
 */
package app.fragment.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.ConnectAdState
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class VpnAdStateNav(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity,
    private val fragment: PowerVPNFragment,
    private val navigator: FragmentPowerVpnBinding
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new VpnAdStateNav(owner, null, activity, fragment, binding)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, activity: FragmentActivity, fragment: PowerVPNFragment, binding: FragmentPowerVpnBinding) :
        this(owner, activity, fragment, binding)

    /**
     * The scope argument is not used; the work runs in the owner's lifecycleScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Runs the block once the lifecycle is at least RESUMED.
        lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            VpnAdLifecycleBlock(lifecycleOwner, activity, fragment, navigator).invoke()
        }
    }

    /**
     * Internal rather than private, so code elsewhere in the module can reuse this handler.
     */
    internal class VpnAdExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }

    /**
     * withStateAtLeast's block cannot suspend, so this starts the work with launch instead of
     * running it in place.
     */
    private class VpnAdLifecycleBlock(
        private val lifecycleOwner: LifecycleOwner,
        private val activity: FragmentActivity,
        private val fragment: PowerVPNFragment,
        private val navigator: FragmentPowerVpnBinding
    ) : Function0<Unit> {
        override fun invoke() {
            lifecycleOwner.lifecycleScope.launch(VpnAdExceptionHandler()) {
                VpnAdNavigate(activity, navigator, fragment).invoke()
            }
        }
    }

    private class VpnAdNavigate(
        private val activity: FragmentActivity,
        private val binding: FragmentPowerVpnBinding,
        private val fragment: PowerVPNFragment
    ) {
        operator fun invoke() {
            // When skipAd is true no ad is requested; otherwise VpnStateLaunchLambda's invoke is
            // handed to showAd as its callback.
            if (!ConnectAdState.skipAd) {
                AdConfigRegistry.connectAdmobAd.showAd(activity, VpnStateLaunchLambda(binding, fragment)::invoke)
            }
            // Runs in both cases as soon as showAd returns, so showing the connected state does
            // not depend on the ad callback having run.
            PowerVPNFragment.showConnected(binding, fragment)
        }
    }
}
