// Stand-in for the VPN core's service interface (shadowsocks aidl.IShadowsocksService): the binder the stand-in
// service hands to ServiceConnector, in the same process.
package connection

import android.os.Binder
import com.github.shadowsocks.bg.VpnService

class ServiceBinder(private val service: VpnService) : Binder() {
    fun interface Listener {
        fun stateChanged(state: VpnConnectionState, profileName: String?)
    }

    internal val listeners = LinkedHashSet<Listener>()

    /** Ordinal of the service's VpnConnectionState. */
    val state: Int get() = service.state.ordinal

    /**
     * A plain unsynchronised set here, unlike the core's RemoteCallbackList, which drops callbacks
     * whose process dies.
     */
    fun registerCallback(listener: Listener) {
        listeners.add(listener)
    }

    fun unregisterCallback(listener: Listener) {
        listeners.remove(listener)
    }

    /** No traffic is carried, so there is never a bandwidth figure to report. */
    fun startListeningForBandwidth(listener: Listener, timeout: Long) {
    }

    fun stopListeningForBandwidth(listener: Listener) {
    }
}
