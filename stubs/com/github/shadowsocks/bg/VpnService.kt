// Stand-in for the VPN core's VPN service (shadowsocks bg.VpnService). It carries no traffic: on start it reports
// Connecting then Connected with the selected profile's name to every registered callback, on the core's CLOSE
// broadcast Stopping then Stopped, and on the RELOAD broadcast it switches to the selected profile.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import connection.ServiceBinder
import connection.VpnConnectionState
import datastore.DataStore

class VpnService : android.net.VpnService() {
    companion object {
        const val ACTION_SERVICE = "com.github.shadowsocks.SERVICE"
        const val ACTION_RELOAD = "com.github.shadowsocks.RELOAD"
        const val ACTION_CLOSE = "com.github.shadowsocks.CLOSE"
    }

    var state = VpnConnectionState.Idle
        private set
    private var profile: Profile? = null
    private val binder = ServiceBinder(this)
    private var receiverRegistered = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_CLOSE) {
                stop()
            } else if (state == VpnConnectionState.Connected) {
                changeState(VpnConnectionState.Stopping)
                connect()
            } else if (state == VpnConnectionState.Stopped) {
                connect()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == ACTION_SERVICE) binder else super.onBind(intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!receiverRegistered) {
            val filter = IntentFilter(ACTION_RELOAD).apply { addAction(ACTION_CLOSE) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
            else registerReceiver(receiver, filter)
            receiverRegistered = true
        }
        // Connects without asking for VPN consent, whereas the shadowsocks service first opens its
        // consent activity when VpnService.prepare returns an intent.
        if (state != VpnConnectionState.Connecting && state != VpnConnectionState.Connected) connect()
        return START_NOT_STICKY
    }

    /** The selected profile is the one DataStore.profileId names, or the first one when none is named. */
    private fun connect() {
        val profiles = PrivateDatabase.a().d()
        profile = profiles.find { it.v == DataStore.profileId } ?: profiles.firstOrNull()
        if (profile == null) return stop()
        // Both states are reported in one call, whereas the shadowsocks service reports Connected
        // only after its tunnel and processes start.
        changeState(VpnConnectionState.Connecting)
        changeState(VpnConnectionState.Connected)
    }

    private fun stop() {
        changeState(VpnConnectionState.Stopping)
        profile = null
        changeState(VpnConnectionState.Stopped)
        if (receiverRegistered) unregisterReceiver(receiver)
        receiverRegistered = false
        stopSelf()
    }

    private fun changeState(state: VpnConnectionState) {
        this.state = state
        for (listener in binder.listeners.toList()) listener.stateChanged(state, profile?.w)
    }

    override fun onDestroy() {
        if (receiverRegistered) unregisterReceiver(receiver)
        receiverRegistered = false
        super.onDestroy()
    }
}
