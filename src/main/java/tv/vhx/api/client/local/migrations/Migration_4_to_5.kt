/*
 * Adds blurred artwork columns for version 5: one nullable TEXT column each on products, purchases
 * and videos, and two on collections for the thumbnail and banner. Existing rows read NULL.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_4_to_5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE products ADD COLUMN blurred TEXT")
        database.execSQL("ALTER TABLE purchases ADD COLUMN blurred TEXT")
        database.execSQL("ALTER TABLE videos ADD COLUMN blurred TEXT")
        database.execSQL("ALTER TABLE collections ADD COLUMN thumbnailblurred TEXT")
        database.execSQL("ALTER TABLE collections ADD COLUMN bannerblurred TEXT")
    }
}
