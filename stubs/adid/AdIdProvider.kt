// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (not served). Like the real
// client on a device without Google Play services, it finds no advertising-id service and throws.
package adid

import android.content.Context
import java.io.IOException

object AdIdProvider {
    class Info(val id: String?)

    /**
     * Throws on every call, whereas the Play services client returns an Info on devices where that
     * service answers.
     */
    @JvmStatic
    fun get(context: Context): Info = throw IOException("Google Play services advertising-id service is not available")
}
