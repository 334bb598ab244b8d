package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Brings the tables to the version 15 schema: play states gain their completed flag, and the
 * tables whose shape version 15 changed are rebuilt with their rows copied across.
 */
@Suppress("ClassName")
object Migration_14_to_15 : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addPlayStatesCompletedColumn(database)
        database.updatePlayStatesTable()
        database.updateItemTables()
        database.updateMetadataTables()
        database.updateEventTables()
    }

    private fun addPlayStatesCompletedColumn(database: SupportSQLiteDatabase) {
        // Existing rows start as not completed.
        database.execSQL("ALTER TABLE `play_states` ADD COLUMN `completed` INTEGER DEFAULT 0 NOT NULL")
    }

    /**
     * Version 15 keeps a play state apart from the cached videos, so the table loses its foreign
     * key to videos.
     */
    private fun SupportSQLiteDatabase.updatePlayStatesTable() {
        rebuild(
            "play_states",
            """
            `videoId` INTEGER NOT NULL,
            `timeCodeInSeconds` INTEGER NOT NULL,
            `durationInSeconds` INTEGER NOT NULL,
            `platform` TEXT,
            `timestamp` INTEGER NOT NULL,
            `completed` INTEGER NOT NULL,
            PRIMARY KEY(`videoId`)
            """,
            sameColumns("videoId", "timeCodeInSeconds", "durationInSeconds", "platform", "timestamp", "completed")
        )
    }

    /**
     * Collections, videos and products take the item columns of version 15: titles, page urls and
     * artwork in thumbnails_<aspect ratio>_<size> columns. Columns version 15 no longer has (links,
     * banners, the old video metadata columns, the product platform) are left behind; new columns
     * start as NULL, or as zero where they are NOT NULL.
     */
    private fun SupportSQLiteDatabase.updateItemTables() {
        rebuild(
            "collections",
            """
            `id` INTEGER NOT NULL,
            `title` TEXT NOT NULL,
            `description` TEXT,
            `createdAt` INTEGER NOT NULL,
            `updatedAt` INTEGER NOT NULL,
            `siteId` INTEGER,
            `slug` TEXT,
            `hasFreeVideos` INTEGER NOT NULL,
            `type` TEXT,
            `itemsCount` INTEGER NOT NULL,
            `filesCount` INTEGER NOT NULL,
            `videosCount` INTEGER NOT NULL,
            `seasonsCount` INTEGER NOT NULL,
            `episodesCount` INTEGER,
            `isFeatured` INTEGER NOT NULL,
            `trailerId` INTEGER,
            `pageUrl` TEXT,
            `thumbnailType` TEXT,
            `analyticsTitle` TEXT,
            `duration_seconds` INTEGER,
            ${thumbnailColumnDefinitions()},
            PRIMARY KEY(`id`)
            """,
            sameColumns(
                "id", "description", "createdAt", "updatedAt", "slug", "hasFreeVideos", "type",
                "itemsCount", "filesCount", "videosCount", "seasonsCount", "isFeatured", "thumbnailType"
            ) + mapOf("title" to "name", "pageUrl" to "collectionPage") + thumbnailColumns("thumbnail")
        )

        rebuild(
            "videos",
            """
            `createdAt` INTEGER NOT NULL,
            `description` TEXT,
            `id` INTEGER NOT NULL,
            `pageUrl` TEXT,
            `siteId` INTEGER,
            `title` TEXT,
            `updatedAt` INTEGER NOT NULL,
            `canonicalCollectionId` INTEGER,
            `commentsEnabled` INTEGER NOT NULL,
            `isFree` INTEGER NOT NULL,
            `liveStatus` TEXT,
            `isLiveVideo` INTEGER NOT NULL,
            `liveEventId` INTEGER,
            `metadata` TEXT,
            `productIds` TEXT,
            `scheduledAt` INTEGER,
            `shortDescription` TEXT,
            `slug` TEXT,
            `trailer` INTEGER NOT NULL,
            ${thumbnailColumnDefinitions()},
            `seconds` INTEGER NOT NULL,
            PRIMARY KEY(`id`)
            """,
            sameColumns(
                "createdAt", "description", "id", "title", "updatedAt", "isFree", "liveStatus",
                "scheduledAt", "shortDescription", "seconds"
            ) + mapOf(
                "pageUrl" to "video_linksvideoPage",
                "commentsEnabled" to "isCommentingEnabled",
                "isLiveVideo" to "isLiveStream"
            ) + thumbnailColumns(""),
            mapOf("trailer" to 0)
        )

        rebuild(
            "products",
            """
            `id` INTEGER NOT NULL,
            `title` TEXT,
            `description` TEXT,
            `pageUrl` TEXT,
            `siteId` INTEGER,
            `createdAt` INTEGER NOT NULL,
            `updatedAt` INTEGER NOT NULL,
            `itemsCount` INTEGER NOT NULL,
            `rentalAccessPeriodInSeconds` INTEGER,
            `trailerVideoId` INTEGER,
            ${thumbnailColumnDefinitions()},
            `preorder_enabled` INTEGER NOT NULL,
            `preorder_releaseDate` INTEGER,
            `skus_googlePurchase` TEXT,
            `skus_googleRental` TEXT,
            `skus_amazonPurchase` TEXT,
            `skus_amazonRental` TEXT,
            `tier_level` INTEGER,
            `tier_free` INTEGER,
            PRIMARY KEY(`id`)
            """,
            sameColumns("id", "description", "createdAt", "updatedAt") +
                mapOf("title" to "name") + thumbnailColumns(""),
            mapOf("itemsCount" to 0, "preorder_enabled" to 0)
        )
    }

    /**
     * The video metadata tables lose their foreign keys to videos; cast members and genres carry
     * their two values as label and value.
     */
    private fun SupportSQLiteDatabase.updateMetadataTables() {
        val id = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL"
        rebuild(
            "cast_members", "$id, `label` TEXT, `value` TEXT",
            sameColumns("id", "parentId") + mapOf("label" to "actor", "value" to "character")
        )
        rebuild(
            "crew_members", "$id, `name` TEXT, `role` TEXT",
            sameColumns("id", "parentId", "name", "role")
        )
        rebuild(
            "release_dates", "$id, `date` INTEGER, `location` TEXT",
            sameColumns("id", "parentId", "date", "location")
        )
        rebuild(
            "video_ratings", "$id, `rating` TEXT, `location` TEXT",
            sameColumns("id", "parentId", "rating", "location")
        )
        rebuild(
            "genres", "$id, `name` TEXT, `value` TEXT",
            sameColumns("id", "parentId", "name") + mapOf("value" to "keyword")
        )
        rebuild("tags", "$id, `name` TEXT", sameColumns("id", "parentId", "name"))
    }

    /**
     * Queued analytics events carry the titles of their video and collection, and platform events
     * the search query; each is a nullable TEXT column, so queued events keep null.
     */
    private fun SupportSQLiteDatabase.updateEventTables() {
        execSQL("ALTER TABLE `video_events` ADD COLUMN `videoTitle` TEXT")
        execSQL("ALTER TABLE `video_events` ADD COLUMN `collectionTitle` TEXT")
        execSQL("ALTER TABLE `platform_events` ADD COLUMN `videoTitle` TEXT")
        execSQL("ALTER TABLE `platform_events` ADD COLUMN `collectionTitle` TEXT")
        execSQL("ALTER TABLE `platform_events` ADD COLUMN `searchQuery` TEXT")
    }

    /**
     * Rebuilds [table] with the [columns] definitions: the new table is created and filled before
     * the old one is dropped, and takes the old name only after the drop. [copied] maps each new
     * column to the old column its values come from; [fixed] gives NOT NULL columns with no old
     * counterpart their value, bound as parameters. Any other new column starts as NULL.
     */
    private fun SupportSQLiteDatabase.rebuild(
        table: String,
        columns: String,
        copied: Map<String, String>,
        fixed: Map<String, Any> = emptyMap()
    ) {
        execSQL("CREATE TABLE `new_$table` ($columns)")
        val targets = (copied.keys + fixed.keys).joinToString { "`$it`" }
        val sources = (copied.values.map { "`$it`" } + fixed.keys.map { "?" }).joinToString()
        execSQL(
            "INSERT INTO `new_$table` ($targets) SELECT $sources FROM `$table`",
            fixed.values.toTypedArray()
        )
        execSQL("DROP TABLE `$table`")
        execSQL("ALTER TABLE `new_$table` RENAME TO `$table`")
    }

    private fun sameColumns(vararg names: String) = names.associateWith { it }

    /**
     * The artwork sizes, in the order each aspect ratio's columns come.
     */
    private val thumbnailSizes = listOf("small", "medium", "large", "source", "blurred")

    /**
     * Version 15's thumbnail columns, one group of sizes per aspect ratio.
     */
    private fun thumbnailColumnDefinitions() =
        listOf("16_9", "1_1", "2_3", "16_6", "16_14", "2_3_featured")
            .flatMap { ratio -> thumbnailSizes.map { size -> "`thumbnails_${ratio}_$size` TEXT" } }
            .joinToString()

    /**
     * Maps the version 14 artwork columns to version 15's: the main 16:9 artwork sat in columns
     * named [mainPrefix] and its size, the others in the additional_aspect_ratio_ columns. The
     * featured 2:3 artwork is new and starts as NULL.
     */
    private fun thumbnailColumns(mainPrefix: String) =
        thumbnailSizes.associate { size -> "thumbnails_16_9_$size" to "$mainPrefix$size" } +
            listOf("1_1", "2_3", "16_6", "16_14").flatMap { ratio ->
                thumbnailSizes.map { size -> "thumbnails_${ratio}_$size" to "additional_aspect_ratio_${ratio}_$size" }
            }
}
