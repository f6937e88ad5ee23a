// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served): logs
// each event to the Android log instead of sending it.
package analytics

import android.os.Bundle
import android.util.Log

class Analytics private constructor() {
    /**
     * Logs any event name unchecked, whereas Firebase Analytics drops events whose names break its
     * naming rules.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("Analytics", "$name ${params?.keySet()?.associateWith { params.get(it) }}")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get(): Analytics = instance
    }
}
