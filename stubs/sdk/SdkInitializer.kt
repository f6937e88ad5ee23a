// Stand-in for the Facebook SDK's lazy initialisation (not served; which entry is not visible from the
// app). Nothing here needs setting up before a revenue call.
package sdk

object SdkInitializer {
    @JvmStatic
    fun init() {
    }
}
