// Stand-in for the VPN core's profile row (shadowsocks database.Profile) with the two fields this app adds, under
// the names its callers use: v = id, w = name, S = selected, P = icon URL.
package com.github.shadowsocks.database

class Profile {
    @JvmField var v: Long = 0L
    @JvmField var w: String? = null
    /**
     * Starts empty, whereas the shadowsocks Profile starts with non-empty sample host, password
     * and method values.
     */
    @JvmField var host: String = ""
    @JvmField var remotePort: Int = 0
    @JvmField var password: String = ""
    @JvmField var method: String = ""
    @JvmField var S: Boolean = false
    @JvmField var P: String? = null
}
