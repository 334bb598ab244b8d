/*
 * Builds a version 4 database file by hand and opens it through LegacyVimeoOttDatabase to check
 * the migrations end to end. First it copies the version 15 statements of the tables no migration
 * creates from a fresh in-memory database. Then it creates the version 4 tables and those copied
 * ones in a real file and inserts one row per table. It sets the file to version 4, so Room
 * migrates and validates the file when it opens. Finally it reads the rows back, checking copied
 * values, renamed columns and columns that only later versions have.
 */
package tv.vhx.api.client.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication

/**
 * The legacy database from version 4: Room runs every migration up to 15 and then checks the
 * tables against the version 15 schema, so opening the file is the test.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyVimeoOttDatabaseTest {

    @Test
    fun aVersion4FileOpensAtVersion15WithItsRows() {
        // The same context serves the in-memory database, the raw file's path and the Room open,
        // so all three use one databases directory.
        val context = VHXApplication.context
        // No migration creates these tables, so a version 4 file already had them as version 15
        // has them: the statements are read from a new version 15 database.
        val fresh = Room.inMemoryDatabaseBuilder(context, LegacyVimeoOttDatabase::class.java).build()
        // Reads the CREATE statements from sqlite_master, including the index on api_text_tracks,
        // so the index matches version 15 too; the sequence stops when the cursor runs out.
        val untouched = fresh.openHelper.readableDatabase.query(
            "SELECT sql FROM sqlite_master WHERE name IN " +
                "('video_files', 'item_relationships', 'offline_videos', 'api_text_tracks', 'index_api_text_tracks_videoId')"
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        // The in-memory database is only a source of statements and is closed once they are read.
        fresh.close()
        // Five names give five statements; fewer would mean one of them no longer exists in the
        // version 15 schema.
        assertEquals(5, untouched.size)

        // One name is used both for the raw file and for the Room open, so Room finds the planted
        // file.
        val name = "legacy_vimeo_ott.db"
        // The file goes where Room will look for it; mkdirs creates the databases directory if it
        // is missing, and use closes the file before Room opens it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            VERSION_4_TABLES.forEach(db::execSQL)
            // The copied tables go in after the version 4 ones, in sqlite_master order.
            untouched.forEach(db::execSQL)
            // Values follow the 24 columns of the version 4 collections table in order; name,
            // collectionPage and thumbnailsmall are later read back as title, pageUrl and
            // thumbnails_16_9_small.
            db.execSQL(
                "INSERT INTO collections VALUES (7, 'Season One', NULL, 1, 2, 'season-one', 1, 'season', 3, 0, 3, 1, 0, " +
                    "'thumb-s', 'thumb-m', 'thumb-l', 'thumb-src', 'banner-s', 'banner-m', 'banner-l', 'banner-src', " +
                    "'self', 'items', 'https://example.com/season-one')"
            )
            // Values follow the version 4 videos columns in order; isCommentingEnabled 1, source
            // 'v-src', seconds 600 and video_linksvideoPage reappear later as commentsEnabled,
            // thumbnails_16_9_source, seconds and pageUrl.
            db.execSQL(
                "INSERT INTO videos VALUES (11, 'episode-1', 'First', 1, 2, 'Episode 1', 'ready', 'uri', 0, 1, 'Short', 1, 0, " +
                    "NULL, NULL, 'v-s', 'v-m', 'v-l', 'v-src', NULL, NULL, 'self', NULL, 'https://example.com/episode-1', NULL, " +
                    "600, '10:00', 'Series', NULL, NULL, NULL, NULL, NULL)"
            )
            // name 'Rental' and small 'p-s' come back as title and thumbnails_16_9_small; there is
            // no preorder column here, yet one is read back as 0.
            db.execSQL("INSERT INTO products VALUES (5, 'Rental', NULL, 1, 2, 'p-s', NULL, NULL, NULL)")
            // A play state row is planted, so an empty play_states table afterwards shows it was
            // not carried over.
            db.execSQL("INSERT INTO playstates VALUES (11, 30)")
            // Only id and videoId are given, so the insert relies on the version 15 table
            // accepting defaults for its other columns.
            db.execSQL("INSERT INTO video_files (id, videoId) VALUES (3, 11)")
            // This row links collection 7 as parent to video 11 as child, the same ids as the rows
            // above.
            db.execSQL("INSERT INTO item_relationships VALUES (7, 11, 1, 0, 0)")
            // Columns are named, so id is assigned and userId and seconds stay null; version 4 has
            // no videoTitle, which is later read back as null.
            db.execSQL(
                "INSERT INTO video_events (timestamp, name, type, platformId, deviceId, sessionId, device, platform, " +
                    "platformVersion, videoId, currentSrc, currentType, currentSubtitle, timecode, duration, isDrm, " +
                    "isFullscreen, isLive, isTrailer, isChromecast) " +
                    "VALUES (1, 'play', 'video', 1, 'd', 's', 'phone', 'android', '1', 11, 'src', 'hls', 'off', 30, 600, 0, 0, 0, 0, 0)"
            )
            // Room reads this version number to choose which migrations to run, starting from 4.
            db.version = 4
        }

        // Only the Room handle is built here; the file is opened and migrated by the next call.
        val legacy = LegacyVimeoOttDatabase.create(context, name)
        // Opening runs the migrations and fails here if any table differs from version 15.
        val db = legacy.openHelper.writableDatabase
        // Version 15 shows that every migration from 4 ran.
        assertEquals(15, db.version)

        // thumbnails_16_9_blurred has no version 4 source, so it is read back as null while the
        // other thumbnails keep their values.
        db.query("SELECT title, pageUrl, thumbnails_16_9_small, thumbnails_16_9_blurred FROM collections WHERE id = 7").use {
            it.moveToFirst()
            assertEquals("Season One", it.getString(0))
            assertEquals("https://example.com/season-one", it.getString(1))
            assertEquals("thumb-s", it.getString(2))
            assertNull(it.getString(3))
        }
        // trailer has no version 4 column, so its 0 comes from the migrations, while the other
        // values are copied from renamed columns.
        db.query("SELECT title, pageUrl, commentsEnabled, thumbnails_16_9_source, seconds, trailer FROM videos WHERE id = 11").use {
            it.moveToFirst()
            assertEquals("Episode 1", it.getString(0))
            assertEquals("https://example.com/episode-1", it.getString(1))
            assertEquals(1, it.getInt(2))
            assertEquals("v-src", it.getString(3))
            assertEquals(600, it.getInt(4))
            assertEquals(0, it.getInt(5))
        }
        // preorder_enabled is read back as 0 although the version 4 products table has no such
        // column.
        db.query("SELECT title, thumbnails_16_9_small, preorder_enabled FROM products WHERE id = 5").use {
            it.moveToFirst()
            assertEquals("Rental", it.getString(0))
            assertEquals("p-s", it.getString(1))
            assertEquals(0, it.getInt(2))
        }
        // Migration_5_to_6 drops the old play states; the file, item links and queued events stay.
        db.query("SELECT COUNT(*) FROM play_states").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        // The video file row keeps its link to video 11.
        db.query("SELECT videoId FROM video_files WHERE id = 3").use { it.moveToFirst(); assertEquals(11, it.getInt(0)) }
        // The link from collection 7 to video 11 survives.
        db.query("SELECT child_id FROM item_relationships WHERE parent_id = 7").use { it.moveToFirst(); assertEquals(11, it.getInt(0)) }
        // The queued event keeps its video id, and the videoTitle column added later is null.
        db.query("SELECT videoId, videoTitle FROM video_events").use {
            it.moveToFirst()
            assertEquals(11, it.getInt(0))
            assertNull(it.getString(1))
        }
        // Closing releases the file held open by the writable database.
        legacy.close()
    }

    /**
     * The seven statements run in list order and none refers to another, so their order does not
     * matter.
     */
    private companion object {
        /**
         * The version 4 tables as the migrations read them: the columns each copy or rename names,
         * with the thumbnail groups the blurred columns of Migration_4_to_5 complete.
         */
        val VERSION_4_TABLES = listOf(
            "CREATE TABLE collections (id INTEGER NOT NULL, name TEXT NOT NULL, description TEXT, " +
                "createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, slug TEXT, hasFreeVideos INTEGER NOT NULL, " +
                "type TEXT, itemsCount INTEGER NOT NULL, filesCount INTEGER NOT NULL, videosCount INTEGER NOT NULL, " +
                "seasonsCount INTEGER NOT NULL, isFeatured INTEGER NOT NULL, thumbnailsmall TEXT, thumbnailmedium TEXT, " +
                "thumbnaillarge TEXT, thumbnailsource TEXT, bannersmall TEXT, bannermedium TEXT, bannerlarge TEXT, " +
                "bannersource TEXT, self TEXT, items TEXT, collectionPage TEXT, PRIMARY KEY(id))",
            "CREATE TABLE videos (id INTEGER NOT NULL, name TEXT, description TEXT, createdAt INTEGER NOT NULL, " +
                "updatedAt INTEGER NOT NULL, title TEXT, status TEXT, uri TEXT, isDrmEnabled INTEGER NOT NULL, " +
                "isFree INTEGER NOT NULL, shortDescription TEXT, isCommentingEnabled INTEGER NOT NULL, " +
                "isLiveStream INTEGER NOT NULL, liveStatus TEXT, scheduledAt INTEGER, small TEXT, medium TEXT, " +
                "large TEXT, source TEXT, video_linkscomments TEXT, video_linksfiles TEXT, video_linksself TEXT NOT NULL, " +
                "video_linkssite TEXT, video_linksvideoPage TEXT, video_linksadvertising TEXT, seconds INTEGER NOT NULL, " +
                "formatted TEXT NOT NULL, seriesName TEXT, playlistName TEXT, movieName TEXT, merchant TEXT, " +
                "assetId TEXT, href TEXT, PRIMARY KEY(id))",
            "CREATE TABLE products (id INTEGER NOT NULL, name TEXT, description TEXT, createdAt INTEGER NOT NULL, " +
                "updatedAt INTEGER NOT NULL, small TEXT, medium TEXT, large TEXT, source TEXT, PRIMARY KEY(id))",
            "CREATE TABLE purchases (id INTEGER NOT NULL, small TEXT, medium TEXT, large TEXT, source TEXT, PRIMARY KEY(id))",
            "CREATE TABLE playstates (videoId INTEGER NOT NULL, timeCodeInSeconds INTEGER NOT NULL, PRIMARY KEY(videoId))",
            "CREATE TABLE platform_events (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER NOT NULL, " +
                "name TEXT NOT NULL, type TEXT NOT NULL, platformId INTEGER NOT NULL, userId TEXT, deviceId TEXT NOT NULL, " +
                "sessionId TEXT NOT NULL, device TEXT NOT NULL, platform TEXT NOT NULL, platformVersion TEXT NOT NULL, " +
                "view TEXT, productId INTEGER, videoId INTEGER)",
            "CREATE TABLE video_events (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER NOT NULL, " +
                "name TEXT NOT NULL, type TEXT NOT NULL, platformId INTEGER NOT NULL, userId TEXT, deviceId TEXT NOT NULL, " +
                "sessionId TEXT NOT NULL, device TEXT NOT NULL, platform TEXT NOT NULL, platformVersion TEXT NOT NULL, " +
                "seconds INTEGER, videoId INTEGER, currentSrc TEXT NOT NULL, currentType TEXT NOT NULL, " +
                "currentSubtitle TEXT NOT NULL, timecode INTEGER NOT NULL, duration INTEGER NOT NULL, isDrm INTEGER NOT NULL, " +
                "isFullscreen INTEGER NOT NULL, isLive INTEGER NOT NULL, isTrailer INTEGER NOT NULL, isChromecast INTEGER NOT NULL)"
        )
    }
}
