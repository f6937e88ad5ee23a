/*
 * Sets up process-wide state when the application starts. onCreate works through a fixed sequence:
 * it assigns `instance` and the shared context holders, migrates and refreshes stored files, seeds
 * device identifiers, and loads remote-config defaults parsed from an XML resource. A process
 * lifecycle observer then runs two background jobs. The first reports a session when the app comes
 * back to the foreground at least three minutes after the last report. The second is an endless
 * loop that sends stored records in batches of three every three minutes.
 */
package com.fenvatra.tool.proxy

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration
import app.AppContextProvider
import app.common.CommonHelper
import app.common.ReferrerApi
import app.common.SessionStartTask
import boot.DirectBoot
import com.google.android.gms.internal.ads.w8_2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.activity.MainActivity
import com.fenvatra.tool.proxy.model.DBBean
import configstore.ConfigSnapshot
import core.LaunchIntentFactory
import core.LogTree
import core.NetStatsTracker
import datastore.DataStore
import executors.AdLaunchBlockFour
import flags.StartupFlags
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import network.RequestPayload.Companion.jsonEncode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import platform.PlatformServices
import app.storage.CounterStore
import remote.RemoteConfigProvider
import remoteconfig.ApplySettingsTask
import remoteconfig.ConfigSettings
import tasks.TaskUtils

/**
 * WorkManager's configuration comes from NetStatsTracker through interface delegation, so this
 * class supplies no Configuration of its own.
 */
class KeyProxyAPP : Application(), WorkConfiguration.Provider by NetStatsTracker {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextProvider.context = this
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName()
            // Only secondary processes get a suffix, and the main process keeps the default
            // directory. From API 28 on, two processes sharing one WebView data directory fail, so
            // the suffix has to be set before that process uses any WebView.
            if (packageName != processName) {
                // separate WebView data directory per process
                WebView.setDataDirectorySuffix(processName)
            }
        }

        NetStatsTracker.app = this
        NetStatsTracker.launchIntentFactory = LaunchIntentFactory(MainActivity::class)
        if (Build.VERSION.SDK_INT >= 24) {
            // migrate the old custom rules file
            NetStatsTracker.deviceStorage.moveDatabaseFrom(this, "config.db")
            val oldCustomRules = File(noBackupFilesDir, "custom-rules-user" + ".acl")
            // The old file is copied only when it is readable, and then deleted, so the migration
            // happens at most once.
            if (oldCustomRules.canRead()) {
                com.github.shadowsocks.acl.a_2.a_3.a("custom-rules-user").writeText(oldCustomRules.readText())
                oldCustomRules.delete()
            }
        }

        // This turns on kotlinx.coroutines debug mode. The property is read only when the
        // coroutines debug settings are first initialised, so it must be set before any coroutine
        // starts.
        System.setProperty("kotlinx.coroutines.debug", "on")

        // register the log tree
        Timber.plant(LogTree())

        // DirectBoot.update runs only when direct-boot awareness is enabled and the user has
        // unlocked the device.
        if ((Build.VERSION.SDK_INT >= 24) && DataStore.directBootAware && NetStatsTracker.userManager.isUserUnlocked) {
            DirectBoot.update()
        }

        // copy the bundled ACL files again after the app was updated
        val storedUpdateTime = DataStore.publicStore.kvPairDao.a("assetUpdateTime")?.a()
        // When no value is stored, the -1 fallback never equals a real install time, so the first
        // launch always copies. After that, the copy repeats only when the package's
        // lastUpdateTime changes.
        if ((storedUpdateTime ?: -1L) != NetStatsTracker.packageInfo.lastUpdateTime) {
            val assets = assets
            try {
                for (file in assets.list("acl")!!) {
                    assets.open("acl/$file").use { input ->
                        FileOutputStream(File(NetStatsTracker.deviceStorage.noBackupFilesDir, file)).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                // A failed copy is only logged. The update time below is still recorded, so the
                // copy is not tried again until the next package update.
                Timber.w(e)
            }
            val lastUpdateTime = NetStatsTracker.packageInfo.lastUpdateTime
            val pair = com.github.shadowsocks.database.a_2()
            pair.a = "assetUpdateTime"
            pair.b = 4
            // The timestamp is stored as 8 bytes in ByteBuffer's default big-endian order.
            pair.c = ByteBuffer.allocate(8).putLong(lastUpdateTime).array()
            DataStore.publicStore.kvPairDao.b(pair)
            DataStore.publicStore.notifyChanged("assetUpdateTime")
        }
        NetStatsTracker.refreshConfiguration()
        // An identifier is written only while the stored value is empty, so one saved on an
        // earlier launch is kept.
        if ((CounterStore.get("", "ANDROID_ID") as CharSequence).isEmpty()) {
            CounterStore.put(
                Settings.System.getString(
                    contentResolver, Settings.Secure.ANDROID_ID
                ), "ANDROID_ID"
            )
        }

        // The random UUID is generated once and reused on later launches.
        if ((CounterStore.get("", "UU_ID") as CharSequence).isEmpty()) {
            CounterStore.put(
                UUID.randomUUID().toString(), "UU_ID"
            )
        }
        StartupFlags.enabled = true
        PlatformServices.initialize(this)
        val remoteConfig = RemoteConfigProvider.get()
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.fetchInterval = 1200L
        val remoteConfigSetting = ConfigSettings(settingsBuilder)
        // ApplySettingsTask, which applies the fetch settings, runs on the remote config's own
        // executor.
        TaskUtils.call(ApplySettingsTask(remoteConfig, remoteConfigSetting), remoteConfig.executor)

        val defaultsConfig = RemoteConfigProvider.get()
        val resourceId = R.xml.release_config  // 这里是你的 XML 资源ID
        val resources = defaultsConfig.context.resources

        val myMap = HashMap<String, String>()  // 用于存储 XML 中的映射

        try {
            resources?.getXml(resourceId)?.let {
                var eventType = it.eventType
                var key: String? = null
                var value: String? = null
                var currentTag: String? = null

                // This expects entries shaped like <entry><key>k</key><value>v</value></entry>.
                // For example, key "a" with value "1" becomes myMap["a"] = "1".
                while (eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {

                    if (eventType == org.xmlpull.v1.XmlPullParser.START_TAG) {
                        // 处理开始标签
                        currentTag = it.name
                    } else if (eventType == org.xmlpull.v1.XmlPullParser.END_TAG) {
                        // 处理结束标签
                        if (it.name == "entry") {
                            // An entry that is missing its key or its value is skipped. Both
                            // fields are cleared so they cannot carry over into the next entry.
                            if (key != null && value != null) {
                                myMap[key] = value  // 添加到 myMap
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag on every end tag stops whitespace text between elements
                        // from overwriting key or value.
                        currentTag = null
                    } else if (eventType == org.xmlpull.v1.XmlPullParser.TEXT && currentTag != null) {
                        // 处理文本内容
                        when (currentTag) {
                            "key" -> key = it.text
                            "value" -> value = it.text
                        }
                    }
                    eventType = it.next()
                }
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        // Parse errors above are swallowed, so the snapshot may hold only the entries read before
        // the failure, or none.
        val customObject = try {
            ConfigSnapshot(JSONObject(myMap), ConfigSnapshot.defaultFetchTime, JSONArray(), JSONObject(), 0L)
        } catch (e: JSONException) {
            TaskUtils.forResult(null)
            null
        }
        if (customObject != null) {
            val setDefaultsTask = defaultsConfig.defaultsCache.put(customObject)
            // This continuation runs only after the defaults have been stored successfully.
            setDefaultsTask.onSuccessTask(AdLaunchBlockFour.INSTANCE, w8_2())
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val currentTime = System.currentTimeMillis()
                val lastReportTime = (CounterStore.get(0L, "SESSION_TIME") as Number).toLong()
                // For example, a start 179,000 ms after the last report is skipped, while one at
                // 180,000 ms or later reports. The timestamp is saved before the task launches, so
                // quick repeated starts do not send duplicate reports.
                if (currentTime - lastReportTime >= 1000 * 60 * 3) { // 3 minutes
                    CounterStore.put(currentTime, "SESSION_TIME")
                    @Suppress("UNCHECKED_CAST")
                    val sessionTask = SessionStartTask(null) as suspend CoroutineScope.() -> Unit
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = sessionTask)
                }
            }

            // ProcessLifecycleOwner sends ON_CREATE once per process, so only one upload loop is
            // started. Its scope is never cancelled, so the loop runs for the life of the process.
            override fun onCreate(owner: LifecycleOwner) {
                // every 3 minutes upload stored records in batches of three
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    while (isActive) {
                        val readyList = arrayListOf<DBBean>()
                        val result = runCatching {
                            // Records whose count is 3 or more are deleted without being sent.
                            CommonHelper.getDbBox().all.filter { it.count >= 3 }
                                .let { dbs ->
                                    if (dbs.isNotEmpty()) {
                                        CommonHelper.getDbBox().remove(dbs)
                                    }
                                }
                            val box = CommonHelper.getDbBox()
                            val count = box.count()
                            // Fewer than three records wait for a later cycle. Only the first
                            // three returned by getAll() are sent per cycle.
                            if (count >= 3L) {
                                val array = JsonArray()
                                // readyList is filled before the removal and the post. If either
                                // of those throws, the catch below can put these three records
                                // back.
                                readyList.addAll(CommonHelper.getDbBox().all.subList(0, 3))
                                readyList.forEach { bean ->
                                    array.add(
                                        Gson().fromJson(bean.content, JsonObject::class.java)
                                            ?: JsonNull.INSTANCE
                                    )
                                }
                                CommonHelper.getDbBox().remove(readyList)
                                ReferrerApi.post(
                                    CommonHelper.endpointPath,
                                    array.toString().jsonEncode(),
                                    CommonHelper.getEncodedParams()
                                )
                            }
                        }
                        // On failure the batch is restored so that a later cycle can retry it. If
                        // the failure happens before readyList is filled, nothing is restored.
                        if (result.exceptionOrNull() != null && readyList.isNotEmpty()) {
                            CommonHelper.getDbBox().put(readyList)
                        }
                        // 180000 ms is three minutes, the pause between batches.
                        delay(180000L)
                    }
                }
            }

            // The remaining callbacks do nothing. Only onCreate and onStart act.
            override fun onResume(owner: LifecycleOwner) {

            }

            override fun onPause(owner: LifecycleOwner) {

            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {

            }
        }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The shared configuration refresh from startup is repeated whenever the device
        // configuration changes.
        NetStatsTracker.refreshConfiguration()
    }

    companion object {
        /**
         * This holds null until onCreate assigns it, which is the first thing onCreate does after
         * the superclass call.
         */
        var instance : KeyProxyAPP ? = null
    }
}
