/*
 * Once the owner is resumed, navigates from the VPN fragment to the state screen with STATE_TYPE
 * set to 1, then hides the VPN view. The extension function does the work. The class wraps it as a
 * suspend lambda that ignores its scope argument and delegates to the owner, fragment and binding
 * it holds.
 */
package app.fragment.actions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import util.ClickTracker
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerVPNLifecycleNav(
    vpnFragment: PowerVPNFragment,
    binding: FragmentPowerVpnBinding
) {
    withResumed {
        // The block runs in lifecycleScope, so it is cancelled if the owner is destroyed. The
        // empty handler drops any exception, such as a failing navigate call.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            val bundle = Bundle()
            bundle.putInt("STATE_TYPE", 1)
            vpnFragment.findNavController().navigate(R.id.fragment_state, bundle, ClickTracker.navOptions)
            // This runs only after navigate returns without throwing.
            binding.viewVpn.visibility = View.GONE
        }
    }
}

/** The form Java launches: `new PowerVPNLifecycleNav(owner, null, fragment, binding)`. */
class PowerVPNLifecycleNav(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val vpnFragment: PowerVPNFragment,
    private val binding: FragmentPowerVpnBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.PowerVPNLifecycleNav(vpnFragment, binding)
}
