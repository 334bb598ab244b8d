/*
 * Moves play states into a new play_states table for version 9, copying every row before dropping
 * playstates; deleting a video no longer cascades to its play state.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_8_to_9 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `play_states` (
                `videoId` INTEGER NOT NULL, 
                `timeCodeInSeconds` INTEGER NOT NULL, 
                `durationInSeconds` INTEGER NOT NULL, 
                `platform` TEXT, 
                `timestamp` INTEGER NOT NULL,
                PRIMARY KEY(`videoId`), FOREIGN KEY(`videoId`) 
                REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION 
            )
        """)

        // SELECT * matches columns by position; both tables list the same five columns in the same
        // order, so each value lands in its own column.
        database.execSQL("INSERT INTO play_states SELECT * FROM playstates")
        database.execSQL("DROP TABLE IF EXISTS playstates")
    }
}
