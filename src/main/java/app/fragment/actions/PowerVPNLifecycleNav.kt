package app.fragment.actions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPowerVpnBinding
import app.navigation.ClickTracker
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerVPNLifecycleNav(
    vpnFragment: PowerVPNFragment,
    binding: FragmentPowerVpnBinding
) {
    // Navigation waits until the owner is resumed. Exceptions from it are swallowed by the empty
    // handler.
    withResumed {
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            val bundle = Bundle()
            // The state destination reads STATE_TYPE; this screen always passes 1.
            bundle.putInt("STATE_TYPE", 1)
            vpnFragment.findNavController().navigate(R.id.fragment_state, bundle, ClickTracker.navOptions)
            // The loading layout is hidden only after the navigate call returns without throwing.
            binding.loadingLayout.visibility = View.GONE
        }
    }
}
