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
import fb.FragmentPowerVpnBinding
import gb.ClickTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerVpnStateCoroutine(
    fragment: PowerVPNFragment,
    binding: FragmentPowerVpnBinding
) {
    // 生命周期至少为 RESUMED 时才导航
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
        // The empty handler silently drops any failure, including a navigate error. The overlay
        // would then stay visible.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            PowerVPNFragment.showNotConnected(binding, fragment)
            val args = Bundle().apply {
                // STATE_TYPE 0 is the value passed to fragment_state for this path.
                putInt("STATE_TYPE", 0)
            }
            fragment.findNavController().navigate(R.id.fragment_state, args, ClickTracker.clickOptions)
            binding.overlayView.visibility = View.GONE
        }
    }
}
