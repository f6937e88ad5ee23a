/*
 * Navigates from the scan fragment to fragment_net_do, but only once the owner's lifecycle is at
 * least RESUMED. It passes along the fragment's own arguments and ClickTracker's nav options. The
 * class wraps the extension function as a suspend block that takes a CoroutineScope, so Java can
 * create and launch it as an object.
 */
package app.fragment.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment
import util.ClickTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.PowerNetScanNavCoroutine(
    fragment: PowerNetScanFragment
) {
    // 生命周期至少为 RESUMED 时才导航
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
        // The withStateAtLeast block cannot suspend, so navigation is launched in lifecycleScope;
        // any exception it throws reaches the empty handler and is dropped.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            fragment.findNavController()
                .navigate(R.id.fragment_net_do, fragment.arguments, ClickTracker.navOptions)
        }
    }
}

/** The form Java launches: `new PowerNetScanNavCoroutine(owner, null, fragment)`. */
class PowerNetScanNavCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: PowerNetScanFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.PowerNetScanNavCoroutine(fragment)
}
