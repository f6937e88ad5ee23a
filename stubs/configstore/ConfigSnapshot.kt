// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase Remote Config, not
// served): one set of config values with its fetch time and metadata.
package configstore

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps only configs; Firebase's ConfigContainer also stores the other arguments.
 */
class ConfigSnapshot(
    val configs: JSONObject,
    fetchTime: Date,
    abtExperiments: JSONArray,
    personalizationMetadata: JSONObject,
    templateVersion: Long
) {
    companion object {
        /** The fetch time of defaults, which were never fetched. */
        @JvmField
        val defaultFetchTime = Date(0L)
    }
}
