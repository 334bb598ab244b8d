/*
 * Adds extra artwork columns for version 10 to products, collections, purchases and videos: four
 * aspect ratios (1:1, 2:3, 16:6, 16:14), each in five sizes. Every one is a nullable TEXT column,
 * so existing rows read NULL.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_9_to_10 : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val objectIdentifiers = listOf("products", "collections", "purchases", "videos")
        val newArtworkColumns = listOf(
            "additional_aspect_ratio_1_1_small",
            "additional_aspect_ratio_1_1_medium",
            "additional_aspect_ratio_1_1_large",
            "additional_aspect_ratio_1_1_source",
            "additional_aspect_ratio_1_1_blurred",
            "additional_aspect_ratio_2_3_small",
            "additional_aspect_ratio_2_3_medium",
            "additional_aspect_ratio_2_3_large",
            "additional_aspect_ratio_2_3_source",
            "additional_aspect_ratio_2_3_blurred",
            "additional_aspect_ratio_16_6_small",
            "additional_aspect_ratio_16_6_medium",
            "additional_aspect_ratio_16_6_large",
            "additional_aspect_ratio_16_6_source",
            "additional_aspect_ratio_16_6_blurred",
            "additional_aspect_ratio_16_14_small",
            "additional_aspect_ratio_16_14_medium",
            "additional_aspect_ratio_16_14_large",
            "additional_aspect_ratio_16_14_source",
            "additional_aspect_ratio_16_14_blurred"
        )

        // One ALTER per table and column, as SQLite adds a single column per statement: 4 tables
        // times 20 columns gives 80 statements, applied in list order.
        objectIdentifiers.forEach { objectIdentifier ->
            newArtworkColumns.forEach { newArtworkColumn ->
                database.execSQL("ALTER TABLE $objectIdentifier ADD COLUMN $newArtworkColumn TEXT")
            }
        }
    }
}
