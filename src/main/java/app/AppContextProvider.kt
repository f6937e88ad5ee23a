/*
 * Keeps one process-wide Context; calling get() before it is assigned throws
 * UninitializedPropertyAccessException from the lateinit field.
 */
package app

import android.content.Context

/** The application context, set by KeyProxyAPP.onCreate. */
object AppContextProvider {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context
}
