// Stand-in for com.google.android.gms.tasks.Tasks (Play services Tasks, not served): call and forResult.
package tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

object TaskUtils {
    @JvmStatic
    fun <T> call(callable: Callable<T>, executor: Executor): Task<T> {
        val task = Task<T>()
        executor.execute {
            // Unlike Play services, an Error here leaves the task unfinished.
            try {
                task.setResult(callable.call())
            } catch (e: Exception) {
                task.setException(e)
            }
        }
        return task
    }

    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Task<T>().also { it.setResult(value) }
}
