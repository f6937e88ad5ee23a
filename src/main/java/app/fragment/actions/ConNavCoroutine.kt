/*
 * Moves from the connection screen to the state screen once the owner is resumed. The outer
 * coroutine suspends in withResumed, whose block cannot suspend, so it starts a second
 * lifecycleScope coroutine that calls findNavController().navigate with the fragment's own
 * arguments. Any exception from that navigation is dropped by the empty handler.
 */
package app.fragment.actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.fragment.PowerConFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 跳转状态界面 */
class ConNavCoroutine(
    val owner: LifecycleOwner,
    val fragment: PowerConFragment,
) : suspend (CoroutineScope) -> Unit {
    /** Java launches this as a coroutine body: `new ConNavCoroutine(owner, null, fragment)`. */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, fragment: PowerConFragment) : this(owner, fragment)

    /**
     * Ignores the scope so an instance can be passed directly as a coroutine body to launch.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        owner.withResumed {
            ConNavLifecycleBlock(owner, fragment).invoke()
        }
    }

    private class ConNavLifecycleBlock(
        private val owner: LifecycleOwner,
        private val fragment: PowerConFragment,
    ) {
        /**
         * Returns as soon as the coroutine is launched; lifecycleScope cancels it if the owner is
         * destroyed first.
         */
        operator fun invoke() {
            // 忽略跳转过程中抛出的异常
            owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                NavigateConCoroutine(fragment).invoke()
            }
        }
    }

    private class NavigateConCoroutine(
        private val fragment: PowerConFragment,
    ) {
        suspend operator fun invoke() {
            fragment.findNavController()
                .navigate(R.id.fragment_state, fragment.arguments, null)
        }
    }
}
