// Stand-in for the VPN core's start-service contract (shadowsocks utils.StartService): asks for VPN consent when
// it is still needed, then starts the stand-in service. The result is true when consent was refused.
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import core.NetStatsTracker

class StartServiceContract : ActivityResultContract<Void?, Boolean>() {
    private var consentIntent: Intent? = null

    /**
     * Always asks for VPN consent here; the core's contract skips it when its service mode is not
     * VPN.
     */
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        consentIntent = VpnService.prepare(context)
        if (consentIntent != null) return null
        NetStatsTracker.startService()
        return SynchronousResult(false)
    }

    override fun createIntent(context: Context, input: Void?): Intent = consentIntent!!

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return true
        NetStatsTracker.startService()
        return false
    }
}
