/*
 * Fills the profile database from server-list JSON and reads it back, deciding which profile id
 * NetStatsTracker is given. getServerApi picks its text, parses it with Gson into private Server
 * entries, creates one Profile per entry, then signals VpnState. prepare and the companion's hide
 * read the stored profiles and pass the chosen profile's v to NetStatsTracker.setProfileId. Errors
 * in getServerApi surface only through the state LiveData inherited from Presenter.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.vpn.VpnState
import com.fenvatra.tool.proxy.model.ErrorModel
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import core.NetStatsTracker

/**
 * Server list of the app: fills the profile database from the server-list JSON and hands the profiles to the
 * screens.
 */
class LoadingViewModel : Presenter() {
    /** The profile chosen in the server list. */
    @JvmField
    val profileLiveData = MutableLiveData<Profile>()

    /** A fresh list of the saved profiles, in the order they were added. */
    fun loadProfiles(): ArrayList<Profile> = ArrayList(PrivateDatabase.a().d())

    /**
     * Saves each server of the server-list JSON as a profile: [cached] (the stored AD_SERVER_DATA) or, when
     * nothing is stored yet, the remote-config value. The home screen is told to reload its list; a list that
     * cannot be read is posted as an ErrorModel.
     */
    fun getServerApi(cached: String) {
        // ifEmpty calls remote config only when cached is empty. If the remote value is empty too,
        // the call ends before any database access or post.
        val json = cached.ifEmpty { Firebase.remoteConfig.getString("AD_SERVER_DATA") }
        if (json.isEmpty()) return
        try {
            val dao = PrivateDatabase.a()
            // Gson fills Server by field name, and a key missing from the JSON keeps the field's
            // initializer; for example, port stays 0. Every call inserts one new profile per entry
            // without checking what is already stored. An entry that fails to insert jumps to the
            // catch, and the entries before it stay saved.
            for (server in Gson().fromJson(json, Array<Server>::class.java)) {
                dao.create(Profile().apply {
                    w = server.name
                    host = server.host
                    remotePort = server.port
                    password = server.password
                    method = server.method
                    P = server.icon
                })
            }
            // postValue, so this may run off the main thread; observers see true only after every
            // entry was created.
            VpnState.stateLive.postValue(true)
        } catch (e: Exception) {
            // Reading value creates the LiveData on first use, so the error has somewhere to go
            // even if no screen has observed yet.
            stateLiveData.value.postValue(ErrorModel(e.toString()))
        }
    }

    /** Before the VPN is started without the home screen: the service connects with the selected profile, else the first one. */
    fun prepare() {
        val profiles = loadProfiles()
        // The first profile with S set wins, else the first in the list. An empty list returns
        // without calling NetStatsTracker.
        val profile = profiles.firstOrNull { it.S } ?: profiles.firstOrNull() ?: return
        NetStatsTracker.setProfileId(profile.v)
    }

    companion object {
        /** Called when the first profile of the list is chosen: the service connects (or reloads) with the first saved profile. */
        @JvmStatic
        fun hide() {
            // Reads the database again rather than a ViewModel's list; with no profiles stored,
            // nothing is called.
            PrivateDatabase.a().d().firstOrNull()?.let { NetStatsTracker.setProfileId(it.v) }
        }
    }

    /** One entry of the server-list JSON. */
    private class Server {
        var name: String? = null
        var host: String = ""
        var port: Int = 0
        var password: String = ""
        var method: String = ""
        var icon: String? = null
    }
}
