/*
 * Drives the report uploads against a local MockWebServer under Robolectric and checks what is
 * posted and what stays in the event store. Each test points the report code at the server through
 * a system property and starts from an empty store. It then starts the app's process-lifecycle
 * observer, runs InstallReportTask directly, or records a paid ad event, and reads back the
 * request or the stored DBBean rows.
 */
package app.common

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.storage.CounterStore
import com.android.installreferrer.api.ReferrerDetails
import com.fenvatra.tool.proxy.KeyProxyAPP
import com.fenvatra.tool.proxy.model.DBBean
import com.google.android.gms.ads.AdValue
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportUploadTest {
    private val server = MockWebServer()
    /**
     * A getter, so each use asks CommonHelper for the store again.
     */
    private val box get() = CommonHelper.getDbBox()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the URL on the next line carries whichever port
        // was chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(ReferrerApi.SERVER_PROPERTY, server.url("/").toString())
        // Empties the store so that rows left by an earlier test cannot join a batch or upset the
        // count checks.
        box.removeAll()
    }

    @After
    fun tearDown() {
        System.clearProperty(ReferrerApi.SERVER_PROPERTY)
        server.shutdown()
    }

    /** The observer this test's app start registered with the process lifecycle. */
    private fun appObserver(): DefaultLifecycleObserver {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // LifecycleRegistry keeps its observers in a private field, read here by reflection.
        // last() throws when no observer of KeyProxyAPP or a class nested in it is registered, and
        // takes the last match in the map's order when there are several.
        val field = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        return (field.get(registry) as Iterable<Map.Entry<Any, Any>>).map { it.key }
            .last { it.javaClass.name.startsWith(KeyProxyAPP::class.java.name) } as DefaultLifecycleObserver
    }

    /** Starts the upload loop (the app's onCreate callback of the process lifecycle). */
    private fun startUploadLoop() = appObserver().onCreate(ProcessLifecycleOwner.get())

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s and returns quietly on timeout, leaving the failure to
        // the assertion that follows.
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun threeStoredEventsArePostedInOneBatchAndRemoved() {
        // The {"n":0} row with count 3 must stay out of the batch: the posted body holds only n 1
        // to 3.
        box.put(DBBean(1L, """{"n":0}""").apply { count = 3 })
        (1..3).forEach { box.put(DBBean(it.toLong(), """{"n":$it}""")) }
        server.enqueue(MockResponse().setBody("{}"))
        startUploadLoop()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/mercator/viva", request.requestUrl!!.encodedPath)
        assertEquals("""[{"n":1},{"n":2},{"n":3}]""", request.body.readUtf8())
        // Gives the loop time to delete the rows after the 200 answer before the store is counted.
        Thread.sleep(300)
        assertEquals(0L, box.count())
    }

    @Test
    fun aFailingPostKeepsTheBatch() {
        (1..3).forEach { box.put(DBBean(it.toLong(), """{"n":$it}""")) }
        // A 500 answer counts as a failure: all three rows remain, in the order they were stored.
        server.enqueue(MockResponse().setResponseCode(500))
        startUploadLoop()
        server.takeRequest(10, TimeUnit.SECONDS)!!
        waitFor { box.count() == 3L }
        assertEquals(listOf("""{"n":1}""", """{"n":2}""", """{"n":3}"""), box.all.map { it.content })
    }

    @Test
    fun sessionReportIsPostedOnceWithinThreeMinutes() {
        server.enqueue(MockResponse().setBody("{}"))
        appObserver().onStart(ProcessLifecycleOwner.get())
        // Two starts in a row still produce one request, because the second comes within the
        // three-minute window.
        appObserver().onStart(ProcessLifecycleOwner.get())
        val json = JsonParser.parseString(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
        assertEquals(CounterStore.get("", "UU_ID"), json["tradeoff"].asString)
        Thread.sleep(300)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun installReportIsPostedWithTheReferrerFields() {
        // The referrer bundle is read through ReferrerDetails; the 11 and 22 come back as deficit
        // and robinson.
        val details = ReferrerDetails(Bundle().apply {
            putString("install_referrer", "utm_source=test")
            putString("install_version", "1.1.6")
            putLong("referrer_click_timestamp_seconds", 11L)
            putLong("install_begin_timestamp_seconds", 22L)
        })
        server.enqueue(MockResponse().setBody("{}"))
        runBlocking { InstallReportTask(details, "store").run() }
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals(CounterStore.get("", "ANDROID_ID"), request.requestUrl!!.queryParameter("all"))
        val json = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("utm_source=test", json["lame"].asString)
        assertEquals("1.1.6", json["laureate"].asString)
        assertEquals(11L, json["deficit"].asLong)
        assertEquals(22L, json["robinson"].asLong)
        assertEquals("store", json["pinhole"].asString)
        // A post that succeeds leaves nothing behind in the store.
        assertEquals(0L, box.count())
    }

    @Test
    fun aFailedInstallReportIsStoredWithItsCountRaised() {
        server.enqueue(MockResponse().setResponseCode(503))
        // An empty Bundle carries no referrer values. The 503 answer turns the report into a
        // single stored row with count 1.
        runBlocking { InstallReportTask(ReferrerDetails(Bundle()), "store").run() }
        val bean = box.all.single()
        assertEquals(1, bean.count)
        assertEquals("store", JsonParser.parseString(bean.content).asJsonObject["pinhole"].asString)
    }

    @Test
    fun paidEventIsStoredAsARecordWithItsPayload() {
        // Precision 3 is AdValue's PRECISE type. 1500 micros is 1500 / 1,000,000 = 0.0015 currency
        // units, the AD_PRICE value checked below.
        CommonHelper.onPaidEvent(AdValue(3, "USD", 1500L), "unit-1", "m-1", "home", "native", "10.0.0.2")
        // The test waits for the row rather than expecting it at once.
        waitFor { box.count() == 1L }
        val payload = JsonParser.parseString(box.all.single().content).asJsonObject["bobbin"].asJsonObject
        assertEquals(1500L, payload["rockabye"].asLong)
        assertEquals("unit-1", payload["flam"].asString)
        assertEquals("PRECISE", payload["omnivore"].asString)
        assertEquals(0.0015f, CounterStore.get(0f, "AD_PRICE"), 1e-7f)
    }
}
