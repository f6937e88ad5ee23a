/*
 * A suspend block that waits until its owner is resumed, then starts the navigation in the owner's
 * lifecycle scope, which is cancelled when that owner is destroyed.
 */
package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment
import com.hub.key.fast.vpn.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.ClickTracker

/**
 * The spinner has ended: once [owner] is resumed the loading screen is left. Opened with arguments (the return
 * from the background) it pops back to the screen the user left; otherwise, or when there is nothing to pop, it
 * goes on to fragment_vpn.
 */
class LoadingFinishCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<Unit>?,
    private val fragment: PowerLoadingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.withResumed {
            // The empty handler swallows a failed navigation.
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                // Because of the || order, popBackStack is tried only when arguments exist. A
                // false result, meaning there is nothing to pop, falls through to navigate. With
                // null arguments the step goes straight to fragment_vpn.
                if (fragment.arguments == null || !fragment.findNavController().popBackStack()) {
                    fragment.findNavController().navigate(R.id.fragment_vpn, null, ClickTracker.navOptions)
                }
            }
        }
    }
}
