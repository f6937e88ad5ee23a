/*
 * Leaves the scan screen for the connection screen once the owner reaches the resumed state.
 * withResumed suspends until then and runs a non-suspending block, which launches a lifecycleScope
 * coroutine that navigates to fragment_con, passing along the scan fragment's arguments. An empty
 * exception handler swallows any navigation failure.
 */
package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerScanFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 跳转连接界面 */
class ScanNavCoroutine(
    val owner: LifecycleOwner,
    val fragment: PowerScanFragment,
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new ScanNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerScanFragment) : this(owner, fragment)

    /**
     * Drops the scope so an instance works as a suspend (CoroutineScope) -> Unit body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        owner.withResumed {
            NavLifecycleBlock(owner, fragment).invoke()
        }
    }

    private class NavLifecycleBlock(
        private val owner: LifecycleOwner,
        private val fragment: PowerScanFragment,
    ) {
        /**
         * Only launches and returns; the launched navigation is cancelled with lifecycleScope if
         * the owner is destroyed.
         */
        operator fun invoke() {
            // 忽略跳转过程中抛出的异常
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                NavigateScanCoroutine(fragment).invoke()
            }
        }
    }

    private class NavigateScanCoroutine(
        private val fragment: PowerScanFragment,
    ) {
        suspend operator fun invoke() {
            fragment.findNavController()
                .navigate(R.id.fragment_con, fragment.arguments, null)
        }
    }
}
