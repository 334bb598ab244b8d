package tv.vhx.api.analytics

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import com.vimeo.player.core.VideoEventType
import io.sentry.NoOpTransportFactory
import io.sentry.Sentry
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.analytics.models.AnalyticsVideoEvent
import tv.vhx.api.client.remote.interceptors.RetryInterceptor
import tv.vhx.home.StandInServer
import tv.vhx.home.waitUntil
import tv.vhx.launchApp

/**
 * Analytics as its libraries receive it: Firebase's and Segment's own local stores (nothing is
 * uploaded: Robolectric runs no measurement service, and Segment sees no network), and Sentry's
 * events for the failures RetryInterceptor reports.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsClientTest {

    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantNetworkPermissions() {
        // Android grants these at install; without them Firebase turns itself off.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @Test
    fun installScreenAndPlatformEventsReachFirebase() {
        StandInServer.connect()
        // Only the first of two launches is the install.
        launchApp()
        // The second launch must not log an install again.
        launchApp()
        AnalyticsClient.sendScreenEvent(Screen.PRIVACY_POLICY)
        AnalyticsClient.sendEvent(PlatformEventType.ADD_MY_LIST, itemId = 42, itemType = AnalyticsItemType.Video, title = "Sample Video")

        // Firebase writes its queue in the background. Waiting for the last event sent means the
        // earlier ones are stored too.
        assertTrue(waitUntil { firebaseEvents().any { "add_my_list" in it } })
        val events = firebaseEvents()
        assertEquals(1, events.count { "install" in it })
        assertTrue(events.any { "screen" in it && "privacy_policy" in it })
        assertTrue(events.any { "add_my_list" in it && "video_id" in it && "Sample Video" in it })
    }

    @Test
    fun segmentGetsOrdersWithTheirTransactionAndOneIdentifyUntilReset() {
        // No network, so Segment keeps its payloads queued on disk; with settings cached today it
        // does not fetch them either.
        shadowOf(application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The key names must carry the same write key as the integration below, or Segment does
        // not find the cached settings.
        application.getSharedPreferences("analytics-android-$KEY", 0).edit().putString("project-settings-plan-$KEY",
            """{"timestamp":${System.currentTimeMillis()},"integrations":{"Segment.io":{"apiKey":"$KEY"}}}""").commit()
        val segment = SegmentAnalyticsIntegration(application, KEY, 10, true)
        val conversion = { productId: Long -> AnalyticsPlatformEvent(name = PlatformEventType.CONVERSION.value, productId = productId) }

        // Sent while tracking is off, so it never reaches Segment.
        segment.isTrackingEnabled = false
        segment.send(conversion(1))
        segment.isTrackingEnabled = true
        // Identifying the same user twice before reset is sent once. After reset the same user is
        // sent again, hence 2 below.
        repeat(2) { segment.identify("1001", null, "demo@example.com", "Demo") }
        segment.reset()
        segment.identify("1001", null, "demo@example.com", "Demo")
        // The purchase context set before sending is written into the order's transaction.
        segment.purchaseContext = PurchaseContext.Rent
        segment.send(conversion(67890))

        // Segment queues in order, so once the last order is there, all that came before is too.
        val queue = File(application.getDir("segment-disk-queue", 0), KEY)
        // Counts matches by splitting: n matches give n + 1 parts. It is 0 while the queue file
        // does not exist yet.
        val count = { text: String -> if (queue.exists()) queue.readText().split(text).size - 1 else 0 }
        assertTrue(waitUntil { count("\"transaction\":{\"product_id\":67890,\"product_sku\":null,\"purchase_context\":\"rent\"}") == 1 })
        assertEquals(1, count("\"event\":\"Order Completed\""))
        assertEquals(2, count("\"type\":\"identify\""))
    }

    @Test
    fun segmentSendsQuartilesOnlyOnceTheDurationIsKnown() {
        // Only parseVideoEvent is used here, so the write key is left empty.
        val segment = SegmentAnalyticsIntegration(application, "", 10, true)
        val timeUpdate = { timecode: Int, duration: Int -> AnalyticsVideoEvent(name = VideoEventType.TIMEUPDATE.value, timecode = timecode, duration = duration) }
        val names = { event: AnalyticsVideoEvent -> segment.parseVideoEvent(event).map { it.getString("name") } }

        // With a duration of 0 no quartile can be worked out, so only the playing event comes
        // back.
        assertEquals(listOf("Video Content Playing"), names(timeUpdate(0, 0)))
        // 150 of 600 seconds is 25%, so the first quartile comes with the playing event.
        assertEquals(listOf("Video Content Playing", "25% Content Completed"), names(timeUpdate(150, 600)))
    }

    @Test
    fun failuresReachSentryAsRetryInterceptorReportsThem() {
        StandInServer.connect()
        val reported = mutableListOf<String?>()
        // The brand has no Sentry DSN; one that leads nowhere lets Sentry hand its events here.
        Sentry.init { options ->
            options.dsn = "https://key@sentry.invalid/1"
            // No transport, so nothing leaves the process.
            options.setTransportFactory(NoOpTransportFactory.getInstance())
            // Records the message, then returns null to drop the event.
            options.setBeforeSend { event, _ -> reported += event.message?.formatted; null }
        }
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).build()
        // A 404 is reported as an API failure with its path. The response is closed so the
        // connection is released.
        client.newCall(Request.Builder().url(VHXApplication.preferences.baseUrl + "/videos/0").build()).execute().close()
        // Nothing is expected to listen on port 1 of this machine, so the call throws and is
        // reported as a network failure.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url("http://127.0.0.1:1/").build()).execute() }
        assertEquals(listOf("API failure 404 on /videos/0", "Network failure"), reported)
    }

    /**
     * What the app handed Firebase: each entry of its local queue, as text.
     */
    private fun firebaseEvents(): List<String> {
        // The database exists only after Firebase first writes, so until then the result is an
        // empty list.
        val path = application.getDatabasePath("google_app_measurement_local.db").takeIf { it.exists() } ?: return emptyList()
        // Entries are blobs. ISO_8859_1 maps each byte to one char, so substring checks can find
        // ASCII names in them.
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT entry FROM messages", null).use { cursor ->
                return List(cursor.count) { cursor.moveToPosition(it); String(cursor.getBlob(0), Charsets.ISO_8859_1) }
            }
        }
    }

    private companion object {
        const val KEY = "testWriteKey"
    }
}
