// Stand-in for the VPN core's service state (shadowsocks BaseService.State), which no registry serves here.
// The service reports the state as an ordinal, so the order is the core's: Idle, Connecting, Connected, Stopping, Stopped.
package connection

enum class VpnConnectionState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped
}
