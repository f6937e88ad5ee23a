/*
 * Once the owner is at least RESUMED, shows the not-connected state through
 * PowerVPNFragment.showNotConnected. It then navigates to fragment_state with STATE_TYPE set to 0
 * and finally hides viewVpn. The class exposes the same steps as a suspend block taking a
 * CoroutineScope, so Java can launch it as an object.
 */
package app.fragment.actions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import util.ClickTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerVpnStateCoroutine(
    fragment: PowerVPNFragment,
    binding: FragmentPowerVpnBinding
) {
    // 生命周期至少为 RESUMED 时才导航
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // These steps run in order in lifecycleScope; if an earlier one throws, the empty
            // handler drops the exception and the later steps are skipped.
            PowerVPNFragment.showNotConnected(binding, fragment)
            val args = Bundle().apply {
                putInt("STATE_TYPE", 0)
            }
            fragment.findNavController().navigate(R.id.fragment_state, args, ClickTracker.navOptions)
            binding.viewVpn.visibility = View.GONE
        }
    }
}

/** The form Java launches: `new PowerVpnStateCoroutine(owner, null, fragment, binding)`. */
class PowerVpnStateCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: PowerVPNFragment,
    private val binding: FragmentPowerVpnBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.PowerVpnStateCoroutine(fragment, binding)
}
