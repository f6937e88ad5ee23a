// Stand-in for the VPN core's direct-boot helper (shadowsocks utils.DirectBoot). The stand-in service counts no
// traffic, so there are no traffic stats to flush to device storage.
package boot

object DirectBoot {
    @JvmStatic
    fun update() {
    }
}
