// Stand-in for the VPN core's service connection (shadowsocks aidl.ShadowsocksConnection) with its callback
// under the names MainActivity uses: binds the stand-in service and passes its state changes on.
package connection

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.bg.VpnService

class ServiceConnector : ServiceConnection {
    interface Callback {
        fun onServiceConnected(service: ServiceBinder)
        fun onStateChanged(state: VpnConnectionState, profileName: String?)
        fun onStatsChanged(stats: ConnectionStats)
        fun onServiceReconnect()
        fun onEmpty()
        fun onIdle()
    }

    private var connectionActive = false
    private var callback: Callback? = null
    var service: ServiceBinder? = null
        private set
    val serviceCallback = ServiceBinder.Listener { state, profileName -> callback?.onStateChanged(state, profileName) }
    /**
     * A plain field here; in the VPN core, setting it starts or stops bandwidth listening on the
     * bound service.
     */
    var bandwidthTimeout = 0L

    fun register(context: Context, callback: Callback) {
        if (connectionActive) return
        connectionActive = true
        this.callback = callback
        val intent = Intent(context, VpnService::class.java).setAction(VpnService.ACTION_SERVICE)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    fun unregister(context: Context) {
        if (connectionActive) context.unbindService(this)
        connectionActive = false
        service?.unregisterCallback(serviceCallback)
        service = null
        callback = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder from another process is ignored here, unlike the core, which wraps it through
        // the aidl stub.
        val service = binder as? ServiceBinder ?: return
        this.service = service
        service.registerCallback(serviceCallback)
        callback?.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service?.unregisterCallback(serviceCallback)
        service = null
        callback?.onIdle()
    }
}
