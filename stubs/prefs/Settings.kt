// Stand-in for the VPN core's data store as MainActivity names it (shadowsocks DataStore.publicStore).
package prefs

import datastore.DataStore

object Settings {
    val store get() = DataStore.publicStore
}
