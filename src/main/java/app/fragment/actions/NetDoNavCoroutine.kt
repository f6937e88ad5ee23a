/*
 * Runs the end-of-progress step once the owner is resumed. withResumed suspends until that state,
 * but its block cannot suspend, so the block launches NetDoDelayCoroutine, which delays, in a new
 * lifecycleScope coroutine. An empty CoroutineExceptionHandler drops anything that coroutine
 * throws.
 */
package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.fenvatra.tool.proxy.main.fragment.PowerNetDoFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 界面恢复后完成进度动画并执行后续操作 */
class NetDoNavCoroutine(
    val owner: LifecycleOwner,
    val fragment: PowerNetDoFragment,
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new NetDoNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerNetDoFragment) : this(owner, fragment)

    /**
     * Discards the scope so the object can be handed straight to launch as its body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        owner.withResumed {
            NetDoLifecycleBlock(owner, fragment).invoke()
        }
    }

    private class NetDoLifecycleBlock(
        private val owner: LifecycleOwner,
        private val fragment: PowerNetDoFragment,
    ) {
        /**
         * Returns immediately; the delay and ad run later and are cancelled with lifecycleScope if
         * the owner is destroyed.
         */
        operator fun invoke() {
            // 忽略协程中抛出的异常
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                NetDoDelayCoroutine(fragment).invoke()
            }
        }
    }
}
