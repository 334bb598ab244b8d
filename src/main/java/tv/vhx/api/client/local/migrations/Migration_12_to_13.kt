/*
 * Moves collections from schema 12 to 13 by appending a nullable thumbnailType column; existing
 * rows read NULL there, so no table rebuild is needed.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the thumbnailType column to the collections table.
 */
object Migration_12_to_13: Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.updateCollectionTable()
    }

    fun SupportSQLiteDatabase.updateCollectionTable() {
        execSQL("ALTER TABLE `collections` ADD COLUMN thumbnailType TEXT")
    }
}
