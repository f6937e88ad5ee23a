/*
 * Runs the app's single screen. On setup it reads the install referrer, applies ad limits from a
 * config registry and starts mobile ads. If the profile query comes back empty it asks for server
 * data, then binds to the VPN service and fetches remote config. Every service state change goes
 * through updateState, which writes both the shared VpnState and the lazily created LiveData. The
 * lifecycle methods share wasStopped, stopJob and AdLoader.lastLoadTime: onStop may schedule a
 * delayed stats stop that onResume cancels, and onPause/onResume decide whether to go back to the
 * loading screen.
 */
package com.fenvatra.tool.proxy.main.activity

import app.mirevel.AdConfigRegistry
import app.mirevel.AdLoader
import app.common.InstallReportTask
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Bundle
import android.os.RemoteException
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import base.BaseActivity
import app.vpn.VpnState
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.github.shadowsocks.database.PrivateDatabase
import com.google.android.gms.ads.MobileAds
import com.fenvatra.tool.proxy.main.fragment.FragmentFlags
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.hub.key.fast.vpn.databinding.PowerAMainBinding
import com.fenvatra.tool.proxy.main.fragment.FragmentState
import connection.ConnectionStats
import connection.ServiceBinder
import connection.ServiceConnector
import contract.StartServiceContract
import core.NetStatsTracker
import java.io.IOException
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import util.ClickTracker
import prefs.PreferenceChangeListener
import prefs.Settings
import connection.VpnConnectionState
import app.storage.CounterStore
import viewmodel.LoadingViewModel

class MainActivity : BaseActivity<PowerAMainBinding>(), PreferenceChangeListener, ServiceConnector.Callback {
    /**
     * Kept so onDestroy can end the referrer connection; it is set to null afterwards.
     */
    private var referrerClient: InstallReferrerClient? = null
    private val viewModel: LoadingViewModel by viewModels()
    /**
     * The callback ignores the result of the service-start contract.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(StartServiceContract()) { _ ->
        }

    private val vpnServiceConnector = ServiceConnector()
    /**
     * The LiveData is built on the first read of value; updateState reads it on every change, so
     * all readers share one instance.
     */
    @JvmField val stateLiveDataLazy = lazy { MutableLiveData(VpnConnectionState.Idle) }
    private val navController by lazy { findNavController(com.hub.key.fast.vpn.R.id.nav_power) }
    /**
     * Set in onStop and cleared at the end of onResume, so onResume can tell a return from the
     * background from any other resume.
     */
    private var wasStopped: Boolean = false
    /**
     * Holds the delayed stop scheduled in onStop; onResume cancels it.
     */
    private var stopJob: Job? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onSetup(viewBinding: PowerAMainBinding) {
        // 启动时安装参照
        val client = InstallReferrerClient.newBuilder(this).build()
        referrerClient = client
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // The setup result arrives asynchronously; any response other than OK, or a failed
                // read, leaves REFER_VALUE unwritten.
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
                val details = try {
                    client.installReferrer
                } catch (e: RemoteException) {
                    return
                }
                // A referred install carries a referrer string; Google Play's organic ones name utm_medium=organic.
                val referrer = details.installReferrer
                // For example, "utm_medium=cpc" stores true; null, "" or any string containing
                // "organic" stores false.
                CounterStore.put(!referrer.isNullOrEmpty() && !referrer.contains("organic"), "REFER_VALUE")
                lifecycleScope.launch(Dispatchers.IO) {
                    // If the http.agent property is missing, an empty agent is passed; the task
                    // runs off the main thread.
                    InstallReportTask(details, System.getProperty("http.agent") ?: "").run()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
        // This first pass uses configs already present; fetchRemoteConfig runs it again once the
        // fetch completes.
        loadAdConfigs()
        MobileAds.initialize(this)

        // A database that cannot be opened is rethrown as IOException out of onSetup. Other SQL
        // errors are logged and become null, which falls into the empty branch below.
        val profiles = try {
            PrivateDatabase.a().d()
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (e: SQLException) {
            Timber.w(e)
            null
        }
        // Both null and an empty result trigger the request; a missing AD_SERVER_DATA entry
        // defaults to the empty string.
        if (profiles.isNullOrEmpty()) {
            //首次创建数据库，读remoteServer
            viewModel.getServerApi(
                CounterStore.getCacheData(
                    "",
                    "AD_SERVER_DATA"
                ) as String
            )
        }
        vpnServiceConnector.register(this, this)
        Settings.store.listeners.add(this)
        fetchRemoteConfig()

        // Back presses are consumed here
        onBackPressedDispatcher.addCallback(null, true) {
        }
    }

    override fun createBinding() = PowerAMainBinding.inflate(layoutInflater)

    private fun updateState(state: VpnConnectionState, profileName: String?) {
        // A toast shows only for a non-empty profile name, as sent by onStateChanged.
        if (!profileName.isNullOrEmpty()) {
            Toast.makeText(this, profileName, Toast.LENGTH_SHORT).show()
        }
        VpnState.state = state
        stateLiveDataLazy.value.value = state
    }


    private fun loadAdConfigs() {
        // Returns early when the registry has no config; the total click and show limits are
        // cached even if the per-tag list turns out empty.
        val mAllCountConfig = AdConfigRegistry.getAdConfigs() ?: return
        CounterStore.putCache(mAllCountConfig.allClickCount, "DEFAULT_CLICK")
        CounterStore.putCache(mAllCountConfig.allShowCount, "DEFAULT_SHOW")

        if (mAllCountConfig.configList.isNullOrEmpty()) {
            return
        }
        try {
            for (config in mAllCountConfig.configList) {
                // Each config is matched to a repository by tag; configs with no match are skipped
                // and their limits are not cached. For example, tag "x" with click 3 stores 3
                // under "x_default_click".
                AdConfigRegistry.getAdRepositories().find { it.adTag == config.tag }?.let {
                    it.adId = config.id
                    it.referValue = config.showConfig
                    CounterStore.putCache(config.click, config.tag + "_default_click")
                    CounterStore.putCache(config.show, config.tag + "_default_show")
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop, but repositories updated before it keep their new
            // values.
            e.printStackTrace()
        }
    }


    private fun fetchRemoteConfig() {
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // The values the app reads are kept in CounterStore under the remote-config keys.
                val config = Firebase.remoteConfig
                for (key in arrayOf("adConfigs", "AD_SERVER_DATA", "SHOW_SCAN", "aaa_c")) {
                    CounterStore.put(config.getString(key), key)
                }
                for (key in arrayOf("STOP_COUNT", "stop_time")) {
                    // Values that are not numbers become 0: "30" gives 30L, "abc" gives 0L. A
                    // STOP_COUNT of 0 means onStop never schedules the delayed stop.
                    CounterStore.put(config.getString(key).toLongOrNull() ?: 0L, key)
                }
                // The complete listener runs after success or failure, so ad configs are applied
                // again either way.
                loadAdConfigs()
            }
            .addOnFailureListener { }
    }


    override fun onIdle() {
        updateState(VpnConnectionState.Idle, null)
    }

    //专门由service call过来的
    override fun onStateChanged(state: VpnConnectionState, profileName: String?) {
        updateState(state, profileName)
    }

    override fun onStatsChanged(stats: ConnectionStats) {
    }

    override fun onDestroy() {
        // Stops tracking, detaches the listener and the service, releases the referrer client and
        // resets the fragment flags for the next activity.
        NetStatsTracker.stop()
        Settings.store.listeners.remove(this)
        vpnServiceConnector.unregister(this)
        referrerClient?.endConnection()
        referrerClient = null
        FragmentState.isFirstIn = false
        FragmentState.isShowConnected = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Records the pause time only when no ad is loading; 0 tells onResume not to redirect.
        AdLoader.lastLoadTime = if (!AdLoader.isLoading) System.currentTimeMillis() else 0L
    }

    override fun onResume() {
        super.onResume()
        // cancelAndJoin suspends, so it runs in a coroutine; any pending delayed stop from onStop
        // is cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            stopJob?.cancelAndJoin()
            stopJob = null
        }

        val currentDest = navController.currentDestination
        // Nothing happens with no destination or when the loading screen is already showing.
        if (currentDest != null && currentDest.id != com.hub.key.fast.vpn.R.id.fragment_loading) {
            // The loading screen is reached in two ways: a first visit that returns from the
            // background, or an ordinary return when no connection is being prepared, a pause time
            // was recorded and no ad is loading.
            if (FragmentState.isFirstIn && wasStopped) {
                //首次进入，且应用进入后台又进入前台
                navController.navigate(com.hub.key.fast.vpn.R.id.fragment_loading, Bundle(), ClickTracker.navOptions)
            } else if (!VpnState.isPreparing && AdLoader.lastLoadTime != 0L && (!AdLoader.isLoading)) {
                navController.navigate(com.hub.key.fast.vpn.R.id.fragment_loading, Bundle(), ClickTracker.navOptions)
            }

        }
        // Cleared on every resume, so a later resume without a pause does not redirect.
        AdLoader.lastLoadTime = 0L
        wasStopped = false

    }

    override fun onStart() {
        super.onStart()
        val connector = vpnServiceConnector
        val callback = connector.serviceCallback
        try {
            // Before binding the service is null and the call is skipped; only bandwidthTimeout is
            // updated, and remote errors are ignored.
            connector.service?.startListeningForBandwidth(callback, 500L)
        } catch (e: RemoteException) {
        }
        connector.bandwidthTimeout = 500L
    }

    override fun onStop() {
        wasStopped = true
        // There are three branches. A connected first visit pops back to the VPN screen and marks
        // the connected page. Coming from the net scan flags the review dialog. Otherwise a
        // daily-capped delayed stop may be scheduled.
        if (VpnState.state == VpnConnectionState.Connected && FragmentState.isFirstIn) {
            //首次进入，且已连接上服务器
            navController.popBackStack(com.hub.key.fast.vpn.R.id.fragment_vpn, false)
            NetStatsTracker.stop()
            FragmentState.isShowConnected = true
        } else if (FragmentFlags.fromNetScan) {
            FragmentState.isShowReviewDialog = true
            navController.popBackStack(com.hub.key.fast.vpn.R.id.fragment_vpn, false)
            NetStatsTracker.stop()
        } else {
            val currentTime = System.currentTimeMillis()
            val CURRENT_COUNT_TIME = (CounterStore.getCacheData(0L, "CURRENT_STOP_TIME") as Number).toLong()
            // Reset the daily stop counter once a day has passed
            if ((currentTime - CURRENT_COUNT_TIME) >= (24 * 60 * 60 * 1000L)) {
                CounterStore.putCache(currentTime, "CURRENT_STOP_TIME")
                CounterStore.putCache(0L, "CURRENT_STOP_COUNT")
            }
            val CURRENT_STOP_COUNT = (CounterStore.getCacheData(0L, "CURRENT_STOP_COUNT") as Number).toLong()
            val STOP_COUNT = (CounterStore.getCacheData(0L, "STOP_COUNT") as Number).toLong()
            // With STOP_COUNT 3, stops are scheduled while the count is 0, 1 or 2. The count rises
            // only when the delay runs out, so a cancelled job does not count.
            if (CURRENT_STOP_COUNT < STOP_COUNT) {

                // The value is in seconds and defaults to 60, which gives 60,000 ms; zero or a
                // negative value schedules nothing.
                val DEFAULT_STOP_TIME = (CounterStore.getCacheData(60L, "stop_time") as Number).toLong()
                if (DEFAULT_STOP_TIME > 0L) {
                    // Runs in its own scope rather than lifecycleScope, so it outlives the stopped
                    // activity until onResume cancels it.
                    stopJob = CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                        delay(DEFAULT_STOP_TIME * 1000)
                        CounterStore.putCache(
                            CURRENT_STOP_COUNT + 1L,
                            "CURRENT_STOP_COUNT"
                        )
                        NetStatsTracker.stop()
                    }

                    stopJob?.start()
                }
            }
        }
        val connector = vpnServiceConnector
        val callback = connector.serviceCallback
        try {
            // This mirrors onStart; remote errors while unbinding the listener are ignored.
            connector.service?.stopListeningForBandwidth(callback)
        } catch (e: RemoteException) {
        }
        connector.bandwidthTimeout = 0L
        super.onStop()
    }

    override fun onServiceConnected(service: ServiceBinder) {
        val state = try {
            // The service's integer state picks the enum constant at that ordinal; a remote
            // failure falls back to Idle.
            VpnConnectionState.values()[service.state]
        } catch (e: RemoteException) {
            VpnConnectionState.Idle
        }
        updateState(state, null)
    }

    override fun onServiceReconnect() {
        // Unregistering and then registering again gives a fresh binding to the service.
        vpnServiceConnector.unregister(this)
        vpnServiceConnector.register(this, this)
    }

    override fun onEmpty() {
    }

    override fun onPreferenceChanged(store: androidx.preference.PreferenceDataStore, key: String?) {
        // Only the serviceMode key rebinds the service; every other key is ignored.
        if (key == "serviceMode") {
            vpnServiceConnector.unregister(this)
            vpnServiceConnector.register(this, this)
        }
    }

}

/**
 * The generic result is not checked, so callers cast it, as onStop does with Number.
 */
private fun <T> CounterStore.getCacheData(default: T, key: String): T = get(default, key)

private fun <T> CounterStore.putCache(value: T, key: String) = put(value, key)
