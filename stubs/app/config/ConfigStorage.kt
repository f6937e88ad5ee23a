// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase Remote Config, not
// served): holds one ConfigSnapshot in memory.
package app.config

import configstore.ConfigSnapshot
import tasks.Task
import tasks.TaskUtils

class ConfigStorage {
    @Volatile
    private var snapshot: ConfigSnapshot? = null

    /**
     * Completes at once and writes no file, whereas the Remote Config cache client also stores the
     * snapshot on disk.
     */
    fun put(config: ConfigSnapshot): Task<ConfigSnapshot> {
        snapshot = config
        return TaskUtils.forResult(config)
    }

    fun get(): ConfigSnapshot? = snapshot
}
