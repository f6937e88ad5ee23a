// Stand-in for the VPN core's traffic stats parcel (shadowsocks aidl.TrafficStats). The stand-in service carries
// no traffic, so no caller reads any figure from it.
package connection

class ConnectionStats
