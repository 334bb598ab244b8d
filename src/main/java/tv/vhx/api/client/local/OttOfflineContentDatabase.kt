/*
 * Declares the Room database that stores offline videos, their text tracks, play states and two
 * kinds of analytics events, and builds it over a single file on the device.
 */
package tv.vhx.api.client.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import tv.vhx.api.analytics.local.AnalyticsPlatformEventDao
import tv.vhx.api.analytics.local.AnalyticsVideoEventDao
import tv.vhx.api.client.local.migrations.offline.OfflineContentDbMigration_1_to_2
import tv.vhx.api.client.local.video.OfflineVideoDao
import tv.vhx.api.client.local.video.playstate.PlayStateDao
import tv.vhx.api.client.local.video.subtitle.ApiTextTrackDao

abstract class OttOfflineContentDatabase: RoomDatabase() {

    /**
     * Data access objects for the tables in the database.
     */
    abstract fun offlineVideos(): OfflineVideoDao

    abstract fun apiTextTracks(): ApiTextTrackDao

    abstract fun playStates(): PlayStateDao

    abstract fun analyticsPlatformEvents(): AnalyticsPlatformEventDao

    abstract fun analyticsVideoEvents(): AnalyticsVideoEventDao

    companion object {

        private const val DB_NAME = "vimeo_ott.db"

        /**
         * Each call builds a new instance over the file named by DB_NAME. Only the 1 to 2
         * migration is registered here, so Room can upgrade an older file only along that step,
         * and opening a file it has no path for fails.
         */
        fun create(context: Context) =
            Room.databaseBuilder(
                        context,
                        OttOfflineContentDatabase::class.java,
                        DB_NAME
                    )
                .addMigrations(
                    OfflineContentDbMigration_1_to_2
                )
                .build()
    }
}
