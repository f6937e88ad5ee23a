// Stand-in for the callable inside FirebaseRemoteConfig.setConfigSettingsAsync (Firebase Remote Config,
// not served): stores the settings on the remote config.
package remoteconfig

import java.util.concurrent.Callable
import remote.RemoteConfigProvider

class ApplySettingsTask(
    private val remoteConfig: RemoteConfigProvider,
    private val settings: ConfigSettings
) : Callable<Void?> {
    override fun call(): Void? {
        // Kept in memory; Firebase persists settings to its metadata.
        remoteConfig.settings = settings
        return null
    }
}
