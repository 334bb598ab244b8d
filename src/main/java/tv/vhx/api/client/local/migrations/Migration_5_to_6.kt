/*
 * Replaces the playstates table with an empty one for version 6, keyed by video id and tied to
 * videos so deleting a video cascades to its play state.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_5_to_6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first discards any stored play states, so the create below always runs against
        // no existing table.
        database.execSQL("DROP TABLE IF EXISTS playstates")

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `playstates` (
                `videoId` INTEGER NOT NULL, 
                `timeCodeInSeconds` INTEGER NOT NULL, 
                `durationInSeconds` INTEGER NOT NULL, 
                `platform` TEXT, 
                `timestamp` INTEGER NOT NULL,
                PRIMARY KEY(`videoId`), FOREIGN KEY(`videoId`) 
                REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
            )
        """)
    }
}
