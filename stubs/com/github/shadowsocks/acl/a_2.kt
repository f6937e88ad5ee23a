// Stand-in for the VPN core's ACL file accessor (shadowsocks acl.Acl.Companion.getFile), under the name its
// caller uses: the rules file for an id in device storage.
package com.github.shadowsocks.acl

import core.NetStatsTracker
import java.io.File

class a_2 {
    companion object a_3 {
        fun a(id: String) = File(NetStatsTracker.deviceStorage.noBackupFilesDir, "$id.acl")
    }
}
