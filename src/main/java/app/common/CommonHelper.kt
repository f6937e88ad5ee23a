/*
 * Handles each paid ad impression: it logs the revenue to analytics and to a revenue logger, keeps
 * a running USD total in CounterStore that is reported and reset at 0.01, and on IO coroutines
 * builds a JSON record of the impression and the device. The record is finished inside the
 * callback given to requestPaidEventExtra, which hands its text to PaidEventPersistTask; that task
 * nests the payload, wraps it in a DBBean and passes it to saveBean. The ObjectBox store, HTTP
 * client, Retrofit instance, encoded parameters and SIM operator are created lazily on first use
 * and then shared by every caller, including InstallReportTask through getDbBox, getEncodedParams,
 * getEndpointPath and buildEventParams.
 */
package app.common

import adid.AdIdProvider

import analytics.Analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf

import app.AppContextProvider

import com.google.android.gms.ads.AdValue
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenvatra.tool.proxy.model.DBBean
import com.fenvatra.tool.proxy.model.MyObjectBox

import crash.CrashGuard

import events.AdRevenueLogger

import io.objectbox.Box

import java.net.URLEncoder
import java.util.Currency
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import sdk.SdkInitializer

import app.storage.CounterStore

object CommonHelper {

    /**
     * Built on first access from the application context, so AppContextProvider must be ready
     * before the first database call, which dbBoxLazy triggers.
     */
    private val boxStoreLazy = lazy {
        MyObjectBox.builder()
            .androidContext(AppContextProvider.get())
            .build()
    }

    private val dbBoxLazy = lazy {
        boxStoreLazy.value
            .boxFor(DBBean::class.java)
    }

    private const val baseUrl = "https://api.service.example/"

    const val endpointPath = "/mercator/viva"

    /**
     * Every request made through retrofitLazy passes through HeaderInterceptor, with 30-second
     * connect and read timeouts and retries on connection failure.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Both values are URL-encoded once on first use and cached, so a later change to the stored
     * ANDROID_ID is not picked up.
     */
    private val encodedParamsLazy = lazy {
        arrayMapOf(
            "all" to URLEncoder.encode(CounterStore.get("", "ANDROID_ID"), "UTF-8"),
            "bobble" to URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
        )
    }

    val retrofitLazy = lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(baseUrl)
            .client(okHttpClientLazy.value)
            .build()
    }

    /**
     * Read once on first use and reused for every record built by buildEventParams.
     */
    private val simOperatorLazy = lazy {
        val tm =
            AppContextProvider.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tm.simOperator
    }

    fun getDbBox(): Box<DBBean> = dbBoxLazy.value

    fun getEncodedParams(): ArrayMap<String, String> = encodedParamsLazy.value

    fun getEndpointPath(): String = endpointPath

    fun onPaidEvent(
        adValue: AdValue,
        adUnitId: String?,
        mId: String,
        name: String,
        adFormat: String?,
        loadIp: String
    ) {
        // Despite its name this holds whole currency units, for example 2,500 valueMicros becomes
        // 0.0025.
        val micros = adValue.valueMicros / 1_000_000.0

        val analytics = Analytics.get()
        analytics.logEvent("Ad_Impression_Revenue", Bundle().apply {
            putDouble("value", micros)
            putString("currency", "USD")
            putString("precisionType", getPrecisionType(adValue))
        })

        val ctx = AppContextProvider.get()
        val logger = AdRevenueLogger(ctx, null)

        // The logger receives the same value that was logged above, here as a
        // BigDecimal with USD.
        val adValo = micros.toBigDecimal()
        val rev = Currency.getInstance("USD")

        val bundle = getPrecisionType(adValue).let { precisionType ->
            bundleOf("precisionType" to precisionType)
        }

        // The logger is skipped while it is marked as crashing
        if (!CrashGuard.isCrashing(logger)) {
            try {
                // SdkInitializer.init runs inside the try, so a failure there is reported against
                // the logger the same way as a logging failure.
                SdkInitializer.init()
                logger.logRevenue(adValo, rev, bundle, false)
            } catch (error: Throwable) {
                CrashGuard.report(logger, error)
            }
        }

        // Adds this impression to the stored running total; the Float plus Double sum is narrowed
        // back to Float before it is saved.
        val adPrice = (CounterStore.get(0f, "AD_PRICE") + micros).toFloat()

        // The rest runs on a fresh IO scope that is not tied to any lifecycle, so onPaidEvent
        // returns without waiting for it.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            val timestamp = System.currentTimeMillis()
            val mainId = UUID.randomUUID().toString()

            // Shared device fields come from buildEventParams; each impression gets its own random
            // id, and the same timestamp is reused for the DBBean.
            val jsonObject = buildEventParams(timestamp, mainId)

            val eventPayload = JsonObject().apply {
                addProperty("rockabye", adValue.valueMicros)
                addProperty("valine", adValue.currencyCode)
                addProperty("silicon", "admob")
                addProperty("flam", adUnitId)
                addProperty("freddy", mId)
                addProperty("lawson", name)
                addProperty("adopt", "")
                addProperty("deduce", adFormat)
                addProperty("annulled", loadIp)
                addProperty("omnivore", getPrecisionType(adValue))
            }

            // The payload and the envelope are not joined yet; PaidEventPersistTask joins them
            // once the extra text arrives.
            val persistTask = PaidEventPersistTask(eventPayload, jsonObject, timestamp)

            CoroutineScope(Dispatchers.IO + Job()).launch {
                // requestPaidEventExtra decides whether and when this callback runs; if it never
                // runs, nothing is nested or saved.
                requestPaidEventExtra { payloadText -> persistTask.run(payloadText) }
            }
        }

        // Accumulated revenue is reported and reset once it reaches 0.01
        val totalPrice = if (adPrice.toDouble() >= 0.01) {
            Analytics.get().logEvent("Total_Ads_Revenue_001", Bundle().apply {
                putDouble("value", adPrice.toDouble())
                putString("currency", "USD")
            })
            0f
        } else {
            adPrice
        }

        CounterStore.put(totalPrice, "AD_PRICE")
    }

    /**
     * Maps the AdValue precision codes 0 to 3 to their names; any other code gives Invalid.
     */
    fun getPrecisionType(adValue: AdValue): String {
        return when (adValue.precisionType) {
            0 -> "UNKNOWN"
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            else -> "Invalid"
        }
    }

    /**
     * Builds the device and app fields shared by paid-event and install records; the caller
     * supplies the timestamp and id so it can reuse them, as both callers do for DBBean.
     */
    fun buildEventParams(
        timestamp: Long,
        eventId: String
    ): JsonObject {
        return JsonObject().apply {
            addProperty("sinus", "com.hub.key.fast.vpn")
            addProperty("magician", eventId)
            addProperty("ginseng", timestamp)
            addProperty("welles", Build.VERSION.SDK_INT)
            addProperty("larval", "camino")
            addProperty("fahey", Build.MODEL)
            addProperty("rebuttal", simOperatorLazy.value)
            addProperty("macbeth", "${Locale.getDefault().language}_${Locale.getDefault().country}")
            addProperty("tradeoff", CounterStore.get("", "UU_ID"))
            addProperty("movie", Build.MANUFACTURER)
            addProperty("all", CounterStore.get("", "ANDROID_ID"))
            addProperty("lengthen", "1.1.6")
            addProperty("bobble", Build.VERSION.RELEASE)

            // Any failure while reading the advertising id, as well as a null id, leaves this
            // field as an empty string.
            addProperty(
                "durance",
                runCatching {
                    AdIdProvider.get(AppContextProvider.get()).id.orEmpty()
                }.getOrDefault("")
            )
        }
    }

    /**
     * Completes one paid-event record: the extra text goes into the impression payload, the
     * payload is nested under bobbin in the device envelope, and the envelope's JSON is saved with
     * the impression timestamp.
     */
    private class PaidEventPersistTask(
        private val inner: JsonObject,
        private val outer: JsonObject,
        private val timestamp: Long,
    ) {
        fun run(payloadText: String) {
            inner.addProperty("aquinas", payloadText)
            outer.add("bobbin", inner)

            val bean = DBBean(timestamp, outer.toString())

            // Saving is launched on yet another IO scope, so run returns before saveBean finishes.
            CoroutineScope(Dispatchers.IO + Job()).launch {
                saveBean(bean)
            }
        }
    }
}
