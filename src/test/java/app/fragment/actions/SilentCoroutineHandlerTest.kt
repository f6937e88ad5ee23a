/*
 * Checks that a coroutine launched with SilentCoroutineHandler can throw without the failure
 * reaching the thread's uncaught handler or cancelling its scope, and that a later launch still
 * runs.
 */
package app.fragment.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test

class SilentCoroutineHandlerTest {
    @Test
    fun failingCoroutineDoesNotCrashItsScope() {
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Without a handler in the coroutine context, the failure would reach this thread's
        // uncaught handler and land in the list. The finally block puts back the previous handler.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // The shape of lifecycleScope.launch(SilentCoroutineHandler()) { ... }.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
            // Unconfined runs each body at once on this thread, so the asserts need no waiting.
            // SupervisorJob keeps one child's failure from cancelling the scope.
            scope.launch(SilentCoroutineHandler()) { throw IllegalStateException("failed") }
            var ranAfter = false
            scope.launch { ranAfter = true }

            assertTrue(uncaught.isEmpty())
            assertTrue(scope.isActive)
            assertTrue(ranAfter)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
