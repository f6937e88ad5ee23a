// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (Firebase Remote Config,
// not served): keeps when the last fetch happened.
package com.google.firebase.remoteconfig.internal

import java.util.Date

class c_2 {
    /**
     * Held in memory only; Firebase keeps this in SharedPreferences.
     */
    @Volatile
    var lastFetchTime: Date? = null
}
