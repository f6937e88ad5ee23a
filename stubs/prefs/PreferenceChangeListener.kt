// Stand-in for the VPN core's data-store change listener (shadowsocks OnPreferenceDataStoreChangeListener).
package prefs

import androidx.preference.PreferenceDataStore

interface PreferenceChangeListener {
    fun onPreferenceChanged(store: PreferenceDataStore, key: String?)
}
