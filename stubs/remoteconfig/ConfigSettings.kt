// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (Firebase
// Remote Config, not served): `ConfigSettings(builder)` is build(), fetchInterval the minimum fetch interval.
package remoteconfig

class ConfigSettings(builder: Builder) {
    /** Minimum seconds between two fetches. */
    val fetchInterval: Long = builder.fetchInterval

    /**
     * Lacks Firebase's fetch timeout setting (default 60 seconds).
     */
    class Builder {
        /** Firebase's default minimum fetch interval: 12 hours. */
        var fetchInterval: Long = 43200L
    }
}
