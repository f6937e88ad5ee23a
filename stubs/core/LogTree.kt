// Stand-in for the log tree the VPN core plants at start-up (shadowsocks Core.init): here it logs to logcat.
package core

import timber.log.Timber

class LogTree : Timber.DebugTree()
