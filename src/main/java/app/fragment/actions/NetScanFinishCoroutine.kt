package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.fenvatra.tool.proxy.main.fragment.PowerNetScanFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Net-scan progress has ended: once the owner is resumed, runs PowerNetScanNavigation (the scan ad,
 * then the network test screen), swallowing its failures like the other screens' lifecycleNav steps.
 */
class NetScanFinishCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: PowerNetScanFragment
) : suspend CoroutineScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        owner.withResumed {
            owner.lifecycleScope.launch(
                CoroutineExceptionHandler { _, _ -> },
                block = PowerNetScanNavigation(null, fragment) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
