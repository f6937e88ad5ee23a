// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (Firebase Remote Config, not
// served). There is no network here, so a fetch downloads nothing; it records its time in the metadata.
package com.google.firebase.remoteconfig.internal

import java.util.Date

class b_2(private val metadata: c_2) {
    /**
     * Returns Unit, unlike Firebase's fetch, which returns a Task.
     */
    fun fetch() {
        metadata.lastFetchTime = Date()
    }
}
