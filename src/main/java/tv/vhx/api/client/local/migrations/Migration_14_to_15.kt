package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_14_to_15 : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updatePurchasesTable(database)
    }

    private fun updatePurchasesTable(database: SupportSQLiteDatabase) {
        // The column lands on play_states although the method is named for purchases; existing
        // rows start as not completed.
        database.execSQL("ALTER TABLE `play_states` ADD COLUMN `completed` INTEGER DEFAULT 0 NOT NULL")
    }
}
