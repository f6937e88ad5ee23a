package app.vpn

import androidx.lifecycle.MutableLiveData
import connection.VpnConnectionState

/** Process-wide VPN state shared by the screens (not persisted). */
object VpnState {
    /** Current service state, written by MainActivity.updateState. */
    @JvmField
    var state: VpnConnectionState = VpnConnectionState.Idle

    /** The VPN-consent screen was launched and its result is pending. */
    @JvmField
    var isPreparing: Boolean = false

    /** The service is connected and profiles are ready (the loading screen waits for it). */
    @JvmField
    var isReady: Boolean = false

    /** A connect click to replay when the home screen resumes. */
    @JvmField
    var pendingConnect: Boolean = false

    /** A net-icon click to replay when the home screen resumes. */
    @JvmField
    var pendingNetClick: Boolean = false

    /** Emits true when the profile list must be reloaded. */
    @JvmField
    val stateLive: MutableLiveData<Boolean> = MutableLiveData()
}
