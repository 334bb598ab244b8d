package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the platform column to the products table.
 */
object Migration_10_to_11: Migration(10, 11) {

    /**
     * The new column is nullable with no default, so existing rows read platform as NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE products ADD COLUMN platform TEXT")
    }
}
