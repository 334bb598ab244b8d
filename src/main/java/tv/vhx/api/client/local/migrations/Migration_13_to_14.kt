/*
 * Adds five columns to the purchases table for version 14; existing rows read NULL in each new
 * column except itemsCount.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_13_to_14 : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updatePurchasesTable(database)
    }

    private fun updatePurchasesTable(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `purchases` ADD COLUMN shareUrl TEXT")
        database.execSQL("ALTER TABLE `purchases` ADD COLUMN productPage TEXT")
        database.execSQL("ALTER TABLE `purchases` ADD COLUMN trailerId INTEGER")
        // SQLite refuses a NOT NULL column added without a non-null default, so existing purchases
        // get zero here.
        database.execSQL("ALTER TABLE `purchases` ADD COLUMN itemsCount INTEGER NOT NULL DEFAULT(0)")
        database.execSQL("ALTER TABLE `purchases` ADD COLUMN rentalAccessPeriodInSeconds INTEGER")
    }
}
