/*
 * Exercises OttOfflineContentDatabase in two ways. The first test uses an in-memory build and its
 * offlineVideos() and playStates() DAOs, whose calls are variously RxJava, suspend (run with
 * runBlocking) and plain blocking. The second test writes an on-disk vimeo_ott.db at version 1.
 * Its schema comes from a fresh build's version-2 schema with the added columns removed, and the
 * file is then opened through OttOfflineContentDatabase.create so Room migrates it.
 */
package tv.vhx.api.client.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.vimeo.player.ott.models.video.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.video.DownloadStatus
import tv.vhx.api.models.video.OfflineVideo
import tv.vhx.api.models.video.playstate.PlayState

/**
 * The offline content database: the download queue, play states, and the upgrade of a version 1
 * file.
 */
@RunWith(RobolectricTestRunner::class)
class OttOfflineContentDatabaseTest {

    private val context = VHXApplication.context

    /**
     * Only id, download order and status vary; every video belongs to product 5 and collection 7.
     */
    private fun offlineVideo(id: Long, order: Int, status: DownloadStatus) = OfflineVideo(
        id = id, downloadOrder = order, legacyStatus = status, description = null, shortDescription = null,
        pageUrl = null, thumbnails = null, title = "Episode $id", commentsEnabled = true, duration = Duration(600),
        isFree = false, slug = null, productIds = listOf(5L), canonicalCollectionId = 7
    )

    @Test
    fun theDownloadQueueAndPlayStatesRoundTrip() {
        val database = Room.inMemoryDatabaseBuilder(context, OttOfflineContentDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val downloads = database.offlineVideos()
        val done = offlineVideo(11, 0, DownloadStatus.COMPLETED)
        val queued = offlineVideo(12, 1, DownloadStatus.QUEUED)

        downloads.save(done, queued)

        assertEquals(queued, downloads.firstQueuedDownload().blockingGet())
        assertEquals(listOf(done), runBlocking { downloads.completedDownloads() })
        assertTrue(downloads.hasCompleted(11).blockingGet())
        assertFalse(downloads.hasCompleted(12).blockingGet())
        // One COMPLETED row and one QUEUED row give 1, so a queued download counts as running here
        // and a completed one does not.
        assertEquals(1, downloads.countRunningDownloads())

        // Status goes in as its numeric code, with 500 as the current byte count that
        // legacyCurrentBytes reads back below.
        downloads.updateDownload(12, DownloadStatus.IN_PROGRESS.code, 500, 1000)
        downloads.updatePath(12, "/downloads/12.mp4")
        val progress = downloads.get(12).blockingGet()
        assertEquals(DownloadStatus.IN_PROGRESS, progress.legacyStatus)
        assertEquals(500L, progress.legacyCurrentBytes)
        assertEquals("/downloads/12.mp4", progress.legacyPath)
        // Now that video 12 is IN_PROGRESS, it is the only row this query returns.
        assertEquals(listOf(progress), downloads.getInProgressDownloads().blockingGet())

        runBlocking { downloads.delete(11L) }
        assertEquals(1, downloads.count().blockingGet())

        val playStates = database.playStates()
        val watched = PlayState(12, 30, 600, "android", 1000, false)
        // save returns a nullable Completable, hence the non-null assertion before waiting on it.
        playStates.save(watched)!!.blockingAwait()
        assertEquals(watched, playStates.playStateSingle(12).blockingGet())
        assertEquals(watched, playStates.playStateObservable(12).blockingFirst())
        // The latest save of a video's state replaces the earlier one.
        playStates.save(watched.copy(timeCodeInSeconds = 600, completed = true))!!.blockingAwait()
        assertTrue(playStates.playStateSingle(12).blockingGet()!!.completed)
        playStates.delete(12)
        // A Room Single query that finds no row fails with EmptyResultSetException instead of
        // emitting a value.
        playStates.playStateSingle(12).test().assertError(EmptyResultSetException::class.java)
        database.close()
    }

    @Test
    fun aVersion1FileGainsTheEventTitles() {
        // Version 1 is version 2 without the five columns OfflineContentDbMigration_1_to_2 adds.
        val fresh = Room.inMemoryDatabaseBuilder(context, OttOfflineContentDatabase::class.java).build()
        // sqlite_master holds the CREATE statements of tables and of their indexes, both filed
        // under the table's name. SQLite's automatic indexes have no SQL, so they are skipped.
        val version2 = fresh.openHelper.readableDatabase.query(
            "SELECT sql FROM sqlite_master WHERE tbl_name IN " +
                "('play_states', 'offline_videos', 'api_text_tracks', 'video_events', 'platform_events') AND sql IS NOT NULL"
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        fresh.close()
        // Strips a nullable text column together with its leading comma, so "`id` INTEGER,
        // `videoTitle` TEXT, `name` TEXT" becomes "`id` INTEGER, `name` TEXT".
        val added = Regex(", `(videoTitle|collectionTitle|searchQuery)` TEXT")

        // The parent directory is created first because SQLite does not create missing directories
        // for a database file.
        context.getDatabasePath("vimeo_ott.db").apply { parentFile?.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
                version2.forEach { db.execSQL(it.replace(added, "")) }
                db.execSQL(
                    "INSERT INTO video_events (timestamp, name, type, platformId, deviceId, sessionId, device, " +
                        "platform, platformVersion, videoId, currentSrc, currentType, currentSubtitle, timecode, " +
                        "duration, isDrm, isFullscreen, isLive, isTrailer, isChromecast) " +
                        "VALUES (1, 'play', 'video', 1, 'd', 's', 'phone', 'android', '1', 11, 'src', 'hls', 'off', " +
                        "30, 600, 0, 0, 0, 0, 0)"
                )
                // Sets SQLite's user_version, which Room reads as the schema version, so it runs
                // the migration from 1.
                db.version = 1
            }
        }

        // The app's own builder: Room migrates, then checks every table against version 2.
        val database = OttOfflineContentDatabase.create(context)
        // The old row keeps videoId 11, and the newly added videoTitle column is null for it.
        database.openHelper.writableDatabase.query("SELECT videoId, videoTitle FROM video_events").use {
            assertTrue(it.moveToFirst())
            assertEquals(11, it.getInt(0))
            assertNull(it.getString(1))
        }
        database.close()
    }
}
