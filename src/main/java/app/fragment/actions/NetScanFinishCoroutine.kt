/*
 * A suspend block that waits until its owner is resumed, then launches in the owner's lifecycle
 * scope the scan ad, with NetScanLaunchAction as the callback for when the ad is done.
 */
package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.mirevel.AdConfigRegistry
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Net-scan progress has ended: once the owner is resumed, shows the scan ad and then goes on to the
 * network test (NetScanLaunchAction), swallowing failures like the other screens' lifecycleNav steps.
 * The same step as PowerNetScanNavigation's body, which stays unused.
 */
class NetScanFinishCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: PowerNetScanFragment
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        owner.withResumed {
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                // requireActivity throws if the fragment has been detached by now; the empty
                // handler absorbs that, so the ad is simply not shown.
                AdConfigRegistry.scanAdmobAd.showAd(fragment.requireActivity(), NetScanLaunchAction(fragment) as () -> Unit)
            }
        }
    }
}
