package tv.vhx.api.client.local.migrations.offline

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 of the offline content database adds the titles carried by the queued analytics
 * events, and the search query of platform events. The event tables otherwise keep the columns
 * the legacy database last gave them.
 */
@Suppress("ClassName")
object OfflineContentDbMigration_1_to_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Each ALTER adds a nullable TEXT column, so queued events keep their rows with null
        // titles.
        database.execSQL("ALTER TABLE `video_events` ADD COLUMN `videoTitle` TEXT")
        database.execSQL("ALTER TABLE `video_events` ADD COLUMN `collectionTitle` TEXT")
        database.execSQL("ALTER TABLE `platform_events` ADD COLUMN `videoTitle` TEXT")
        database.execSQL("ALTER TABLE `platform_events` ADD COLUMN `collectionTitle` TEXT")
        database.execSQL("ALTER TABLE `platform_events` ADD COLUMN `searchQuery` TEXT")
    }
}
