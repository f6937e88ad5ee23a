// Stand-in for com.facebook.appevents.AppEventsLoggerImpl (Facebook SDK, not served): logs each purchase
// to the Android log instead of sending it.
package events

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

class AdRevenueLogger(context: Context, applicationId: String?) {
    fun logRevenue(amount: BigDecimal, currency: Currency, params: Bundle?, isImplicitlyLogged: Boolean) {
        Log.i("AdRevenueLogger", "purchase $amount ${currency.currencyCode} ${params?.keySet()?.associateWith { params.get(it) }}")
    }
}
