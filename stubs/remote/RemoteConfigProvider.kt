// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served), with the internals the app reaches (executor, context, defaults cache). It fetches nothing
// over the network: a fetch finds the defaults, and fetchAndActivate makes them the active values.
package remote

import android.content.Context
import app.config.ConfigStorage
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import platform.PlatformServices
import remoteconfig.ConfigSettings
import tasks.Task
import tasks.TaskUtils

class RemoteConfigProvider private constructor(val context: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config").apply { isDaemon = true } }
    val defaultsCache = ConfigStorage()
    val activatedCache = ConfigStorage()

    @Volatile
    var settings = ConfigSettings(ConfigSettings.Builder())

    /** The active value of [key], else its default, else "" (Firebase's default for strings). */
    fun getString(key: String): String {
        for (cache in arrayOf(activatedCache, defaultsCache)) {
            val configs = cache.get()?.configs ?: continue
            if (configs.has(key)) return configs.optString(key)
        }
        return ""
    }

    /** Completes with true when the fetched values became the active ones. */
    fun fetchAndActivate(): Task<Boolean> = TaskUtils.call({
        val fetched = defaultsCache.get()
        val changed = fetched != null && fetched !== activatedCache.get()
        if (changed) activatedCache.put(fetched)
        changed
    }, executor)

    companion object {
        @Volatile
        private var instance: RemoteConfigProvider? = null

        /** Like FirebaseRemoteConfig.getInstance(): one per default app. */
        @JvmStatic
        fun get(): RemoteConfigProvider {
            val context = PlatformServices.getApp().context
            return synchronized(this) {
                instance?.takeIf { it.context === context } ?: RemoteConfigProvider(context).also { instance = it }
            }
        }
    }
}
