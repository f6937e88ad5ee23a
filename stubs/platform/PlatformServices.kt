// Stand-in for FirebaseApp.initializeApp(Context) (Firebase, not served): keeps the default app that
// the remote config is built on.
package platform

import android.content.Context
import appcore.AppInstance

object PlatformServices {
    @Volatile
    private var app: AppInstance? = null

    /**
     * Never null here; Firebase returns null without default options.
     */
    @JvmStatic
    fun initialize(context: Context): AppInstance =
        synchronized(this) { app ?: AppInstance(context.applicationContext ?: context).also { app = it } }

    /** Like FirebaseApp.getInstance(): fails until initialize has run. */
    @JvmStatic
    fun getApp(): AppInstance =
        checkNotNull(app) { "Default app is not initialized in this process. Call initialize(Context) first." }
}
