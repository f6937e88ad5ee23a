// Stand-in for the VPN core's key/value row (shadowsocks database.KeyValuePair), under the names its caller uses:
// a = key, b = value type (4 = long), c = value bytes; a() reads a long value.
package com.github.shadowsocks.database

import java.nio.ByteBuffer

class a_2 {
    @JvmField var a: String = ""
    @JvmField var b: Int = 0
    @JvmField var c: ByteArray = ByteArray(0)

    fun a(): Long? = if (b == TYPE_LONG) ByteBuffer.wrap(c).long else null

    companion object {
        const val TYPE_BOOLEAN = 1
        const val TYPE_LONG = 4
    }
}
