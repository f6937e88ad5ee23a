// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks, not served): a result that
// completes once, with the success-continuation and listener calls the app and its stand-ins make.
package tasks

import java.util.concurrent.Executor

fun interface SuccessContinuation<T, R> {
    fun then(result: T): Task<R>
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> {
    private val waiting = ArrayList<() -> Unit>()
    var isComplete = false
        private set
    var result: T? = null
        private set
    var exception: Exception? = null
        private set

    fun setResult(value: T) = finish { result = value }

    fun setException(e: Exception) = finish { exception = e }

    private fun finish(store: () -> Unit) {
        val run = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            store()
            isComplete = true
            ArrayList(waiting).also { waiting.clear() }
        }
        run.forEach { it() }
    }

    private fun whenComplete(action: () -> Unit) {
        val now = synchronized(this) { isComplete.also { if (!it) waiting.add(action) } }
        if (now) action()
    }

    /**
     * Runs the listener on the completing thread, or at once if already complete; Play services
     * Tasks post it to the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        whenComplete { listener.onComplete(this) }
        return this
    }

    /**
     * Also on the completing thread here, not the main thread.
     */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        whenComplete { exception?.let { listener.onFailure(it) } }
        return this
    }

    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<in T, R>): Task<R> {
        val next = Task<R>()
        whenComplete {
            val error = exception
            if (error != null) {
                next.setException(error)
            } else {
                executor.execute {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        continuation.then(result as T).addOnCompleteListener { done ->
                            done.exception?.let { next.setException(it) } ?: next.setResult(done.result as R)
                        }
                    } catch (e: Exception) {
                        next.setException(e)
                    }
                }
            }
        }
        return next
    }
}
