// Stand-in for the VPN core's facade (shadowsocks Core), which no registry serves here. It carries no traffic:
// starting and stopping only drive the stand-in service's state machine (com.github.shadowsocks.bg.VpnService).
package core

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import androidx.work.Configuration
import com.github.shadowsocks.bg.VpnService
import datastore.DataStore

object NetStatsTracker : Configuration.Provider {
    lateinit var app: Application
    lateinit var launchIntentFactory: (Context) -> PendingIntent

    val deviceStorage: Context
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.createDeviceProtectedStorageContext() else app
    val userManager: UserManager get() = app.getSystemService(UserManager::class.java)
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    @JvmStatic
    fun getContext(): Context = app

    /** Selects the profile the service connects with on its next start or reload. */
    @JvmStatic
    fun setProfileId(id: Long) {
        DataStore.profileId = id
    }

    internal fun startService() {
        // Uses startService where the core uses startForegroundService, so a start from the
        // background can throw on Android 8 and later.
        app.startService(Intent(app, VpnService::class.java))
    }

    /** Asks a running service to stop (Stopping, then Stopped). */
    @JvmStatic
    fun stop() {
        app.sendBroadcast(Intent(VpnService.ACTION_CLOSE).setPackage(app.packageName))
    }

    /** Called when the disconnected state is shown; makes sure the service is stopped. */
    @JvmStatic
    fun record() = stop()

    /** The stand-in posts no notifications, so there are no notification channels to refresh. */
    fun refreshConfiguration() {
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
