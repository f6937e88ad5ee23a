/*
 * Once the lifecycle owner is resumed, shows the connect ad and leaves the next step to
 * VpnStartCoroutineLauncher, passed as the ad callback. The coroutine body suspends in
 * withStateAtLeast until RESUMED; VpnStateLifecycleBlock then launches a new coroutine in the
 * owner's lifecycleScope with VpnStateExceptionHandler, and that coroutine runs VpnStateNavigate.
 * Exceptions thrown in that launched coroutine reach the handler and are dropped without failing
 * the waiting coroutine.
 */
package app.fragment.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class VpnStateNav(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity,
    private val fragment: PowerVPNFragment,
    private val navigator: FragmentPowerVpnBinding
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new VpnStateNav(owner, null, activity, fragment, binding)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, activity: FragmentActivity, fragment: PowerVPNFragment, binding: FragmentPowerVpnBinding) :
        this(owner, activity, fragment, binding)

    /**
     * The scope argument is not used; the work runs in the owner's lifecycleScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Runs the block once the lifecycle is at least RESUMED.
        lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            VpnStateLifecycleBlock(lifecycleOwner, activity, fragment, navigator).invoke()
        }
    }

    /**
     * With an empty body, any uncaught exception from the launched coroutine, including one thrown
     * by showAd, leaves no trace.
     */
    private class VpnStateExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }

    private class VpnStateLifecycleBlock(
        private val lifecycleOwner: LifecycleOwner,
        private val activity: FragmentActivity,
        private val fragment: PowerVPNFragment,
        private val navigator: FragmentPowerVpnBinding
    ) : Function0<Unit> {
        /**
         * withStateAtLeast's block cannot suspend, so the ad step is started with launch.
         */
        override fun invoke() {
            lifecycleOwner.lifecycleScope.launch(VpnStateExceptionHandler()) {
                VpnStateNavigate(activity, navigator, fragment).invoke()
            }
        }
    }

    private class VpnStateNavigate(
        private val activity: FragmentActivity,
        private val binding: FragmentPowerVpnBinding,
        private val fragment: PowerVPNFragment
    ) {
        operator fun invoke() {
            // Unlike VpnAdStateNav there is no skipAd check and no direct state change here;
            // anything after the ad happens only through the VpnStartCoroutineLauncher callback.
            AdConfigRegistry.connectAdmobAd.showAd(activity, VpnStartCoroutineLauncher(binding, fragment)::invoke)
        }
    }
}
