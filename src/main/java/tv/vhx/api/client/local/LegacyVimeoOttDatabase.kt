package tv.vhx.api.client.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import tv.vhx.api.client.local.migrations.Migration_10_to_11
import tv.vhx.api.client.local.migrations.Migration_11_to_12
import tv.vhx.api.client.local.migrations.Migration_12_to_13
import tv.vhx.api.client.local.migrations.Migration_13_to_14
import tv.vhx.api.client.local.migrations.Migration_14_to_15
import tv.vhx.api.client.local.migrations.Migration_4_to_5
import tv.vhx.api.client.local.migrations.Migration_5_to_6
import tv.vhx.api.client.local.migrations.Migration_6_to_7
import tv.vhx.api.client.local.migrations.Migration_7_to_8
import tv.vhx.api.client.local.migrations.Migration_8_to_9
import tv.vhx.api.client.local.migrations.Migration_9_to_10

/**
 * The single database of older app versions, which held the cached items and the offline content
 * together; it has no data access objects of its own. Opening it brings an old file up to
 * version 15 through the migrations from version 4.
 */
abstract class LegacyVimeoOttDatabase : RoomDatabase() {

    companion object {

        /**
         * [name] is the file the older app wrote. Room runs the migrations in order from the
         * file's version; a file older than version 4 has no path and fails to open.
         */
        fun create(context: Context, name: String) =
            Room.databaseBuilder(
                        context,
                        LegacyVimeoOttDatabase::class.java,
                        name
                    )
                .addMigrations(
                    Migration_4_to_5,
                    Migration_5_to_6,
                    Migration_6_to_7,
                    Migration_7_to_8,
                    Migration_8_to_9,
                    Migration_9_to_10,
                    Migration_10_to_11,
                    Migration_11_to_12,
                    Migration_12_to_13,
                    Migration_13_to_14,
                    Migration_14_to_15
                )
                .build()
    }
}
