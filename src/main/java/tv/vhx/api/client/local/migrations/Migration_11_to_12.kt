/*
 * Brings the database from schema 11 to 12 by rebuilding four tables with SQLite's create, copy,
 * drop and rename sequence, since ALTER TABLE cannot change an existing column's type or
 * constraints. Room calls migrate with the open database, and migrate runs one helper per table,
 * each touching only its own table. Every helper keeps the same order: create new_<table>, copy
 * the rows in, drop the old table, then rename, because the rename needs the old name to be free.
 * After migrating, Room checks the tables against its entity definitions, so each CREATE must
 * match them column for column in names, types, nullability and primary key.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds the platform event, video event, collection and video tables with their new columns.
 */
object Migration_11_to_12: Migration(11, 12) {

    /**
     * The four rebuilds share no data, and none of the new tables declares a foreign key, so the
     * order of the calls does not change the result. If a statement fails it throws, the calls
     * after it do not run, and the exception leaves migrate.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.updatePlatformEventsTable()
        database.updateVideoEventsTable()
        // The collection and video copies give no column list on the INSERT side. Each SELECT must
        // therefore name exactly as many columns as its CREATE declares, in the same order: 46 for
        // collections and 57 for videos. Adding a column to one statement without the other breaks
        // the copy.
        database.updateCollectionTable()
        database.updateVideoTable()
    }

    /**
     * Fourteen columns are named on both sides of the copy, so the old table's column order does
     * not matter. userEmail, siteId and collectionId are NULL in every copied row. A row with NULL
     * in any column that is NOT NULL here, such as deviceId or sessionId, makes the INSERT fail
     * and the migration with it. Old ids are copied unchanged, and AUTOINCREMENT then gives new
     * rows ids above the highest copied one.
     */
    fun SupportSQLiteDatabase.updatePlatformEventsTable() {
        // Create a new table with the right fields.
        execSQL(
            """
            CREATE TABLE IF NOT EXISTS `new_platform_events` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `timestamp` INTEGER NOT NULL, 
            `name` TEXT NOT NULL, 
            `type` TEXT NOT NULL, 
            `platformId` INTEGER NOT NULL, 
            `userId` TEXT, 
            `userEmail` TEXT, 
            `deviceId` TEXT NOT NULL, 
            `sessionId` TEXT NOT NULL, 
            `device` TEXT NOT NULL, 
            `platform` TEXT NOT NULL, 
            `platformVersion` TEXT NOT NULL, 
            `view` TEXT, 
            `productId` INTEGER DEFAULT NULL, 
            `siteId` INTEGER DEFAULT NULL, 
            `videoId` INTEGER DEFAULT NULL, 
            `collectionId` INTEGER DEFAULT NULL)
        """
        )

        // Copy values from old table
        execSQL(
            """
            INSERT INTO `new_platform_events` (
                `id`, `timestamp`, `name`, `type`, `platformId`, `userId`, `deviceId`, `sessionId`, 
                `device`, `platform`, `platformVersion`, `view`, `productId`, `videoId`
            ) 
            SELECT  
                `id`, `timestamp`, `name`, `type`, `platformId`, `userId`, `deviceId`,  `sessionId`, 
                `device`, `platform`, `platformVersion`, `view`, `productId`, `videoId`
            FROM `platform_events`
        """)

        // Delete old table
        execSQL("DROP TABLE IF EXISTS platform_events")

        // Rename new table
        execSQL("ALTER TABLE new_platform_events RENAME TO platform_events")
    }

    /**
     * The INSERT names 23 target columns but reads the old table with SELECT *, so values map by
     * position. The copy works only if the old video_events has exactly those 23 columns in that
     * order; if it had a 24th column, SQLite would reject the statement because the value counts
     * differ. The four columns left out (userEmail, collectionId, productId and siteId) take their
     * NULL defaults. As with platform events, a NULL in a NOT NULL column such as currentSubtitle
     * or timecode aborts the copy.
     */
    fun SupportSQLiteDatabase.updateVideoEventsTable() {
        // Create a new table with the right fields.
        execSQL("""
            CREATE TABLE IF NOT EXISTS `new_video_events` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `timestamp` INTEGER NOT NULL,
            `name` TEXT NOT NULL,
            `type` TEXT NOT NULL,
            `platformId` INTEGER NOT NULL,
            `userId` TEXT,
            `userEmail` TEXT DEFAULT NULL,
            `deviceId` TEXT NOT NULL,
            `sessionId` TEXT NOT NULL,
            `device` TEXT NOT NULL,
            `platform` TEXT NOT NULL,
            `platformVersion` TEXT NOT NULL,
            `seconds` INTEGER,
            `videoId` INTEGER,
            `collectionId` INTEGER DEFAULT NULL,
            `currentSrc` TEXT NOT NULL,
            `currentType` TEXT NOT NULL,
            `currentSubtitle` TEXT NOT NULL,
            `timecode` INTEGER NOT NULL,
            `duration` INTEGER NOT NULL,
            `isDrm` INTEGER NOT NULL,
            `isFullscreen` INTEGER NOT NULL,
            `isLive` INTEGER NOT NULL,
            `isTrailer` INTEGER NOT NULL,
            `isChromecast` INTEGER NOT NULL,
            `productId` INTEGER DEFAULT NULL,
            `siteId` INTEGER DEFAULT NULL)
        """)

        // Copy values from old table
        execSQL("""
            INSERT INTO `new_video_events` (
                `id`, `timestamp`, `name`, `type`, `platformId`, `userId`, `deviceId`, 
                `sessionId`, `device`, `platform`, `platformVersion`, `seconds`, `videoId`, 
                `currentSrc`, `currentType`, `currentSubtitle`, `timecode`, `duration`, `isDrm`, 
                `isFullscreen`, `isLive`, `isTrailer`, `isChromecast`) 
            SELECT * FROM `video_events`
        """)

        // Delete old table
        execSQL("DROP TABLE IF EXISTS video_events")

        // Rename new table
        execSQL("ALTER TABLE new_video_events RENAME TO video_events")
    }

    /**
     * Rebuilds collections. The copy names the old columns in the new table's order, since
     * Migration_4_to_5 added the two blurred columns at the end of the old table. id stays the
     * primary key, so duplicate ids in the old table would abort the copy.
     */
    fun SupportSQLiteDatabase.updateCollectionTable() {
        // Create a new table with the right fields.
        execSQL("""
            CREATE TABLE IF NOT EXISTS `new_collections` (
                    `id` INTEGER NOT NULL, 
                    `name` TEXT NOT NULL,
                    `description` TEXT,
                    `createdAt` INTEGER NOT NULL,
                    `updatedAt` INTEGER NOT NULL,
                    `slug` TEXT,
                    `hasFreeVideos` INTEGER NOT NULL,
                    `type` TEXT,
                    `itemsCount` INTEGER NOT NULL,
                    `filesCount` INTEGER NOT NULL,
                    `videosCount` INTEGER NOT NULL,
                    `seasonsCount` INTEGER NOT NULL,
                    `isFeatured` INTEGER NOT NULL,
                    `thumbnailsmall` TEXT,
                    `thumbnailmedium` TEXT,
                    `thumbnaillarge` TEXT,
                    `thumbnailsource` TEXT,
                    `thumbnailblurred` TEXT,
                    `bannersmall` TEXT,
                    `bannermedium` TEXT,
                    `bannerlarge` TEXT,
                    `bannersource` TEXT,
                    `bannerblurred` TEXT,
                    `self` TEXT,
                    `items` TEXT,
                    `collectionPage` TEXT,
                    `additional_aspect_ratio_1_1_small` TEXT,
                    `additional_aspect_ratio_1_1_medium` TEXT,
                    `additional_aspect_ratio_1_1_large` TEXT,
                    `additional_aspect_ratio_1_1_source` TEXT,
                    `additional_aspect_ratio_1_1_blurred` TEXT,
                    `additional_aspect_ratio_2_3_small` TEXT,
                    `additional_aspect_ratio_2_3_medium` TEXT,
                    `additional_aspect_ratio_2_3_large` TEXT,
                    `additional_aspect_ratio_2_3_source` TEXT,
                    `additional_aspect_ratio_2_3_blurred` TEXT,
                    `additional_aspect_ratio_16_6_small` TEXT,
                    `additional_aspect_ratio_16_6_medium` TEXT,
                    `additional_aspect_ratio_16_6_large` TEXT,
                    `additional_aspect_ratio_16_6_source` TEXT,
                    `additional_aspect_ratio_16_6_blurred` TEXT,
                    `additional_aspect_ratio_16_14_small` TEXT,
                    `additional_aspect_ratio_16_14_medium` TEXT,
                    `additional_aspect_ratio_16_14_large` TEXT,
                    `additional_aspect_ratio_16_14_source` TEXT,
                    `additional_aspect_ratio_16_14_blurred` TEXT, 
                    PRIMARY KEY(`id`))
        """)

        // Copy values from old table
        execSQL("""
            INSERT INTO `new_collections`
            SELECT
                `id`, `name`, `description`, `createdAt`, `updatedAt`, `slug`, `hasFreeVideos`, `type`,
                `itemsCount`, `filesCount`, `videosCount`, `seasonsCount`, `isFeatured`,
                `thumbnailsmall`, `thumbnailmedium`, `thumbnaillarge`, `thumbnailsource`, `thumbnailblurred`,
                `bannersmall`, `bannermedium`, `bannerlarge`, `bannersource`, `bannerblurred`,
                `self`, `items`, `collectionPage`,
                `additional_aspect_ratio_1_1_small`, `additional_aspect_ratio_1_1_medium`,
                `additional_aspect_ratio_1_1_large`, `additional_aspect_ratio_1_1_source`,
                `additional_aspect_ratio_1_1_blurred`, `additional_aspect_ratio_2_3_small`,
                `additional_aspect_ratio_2_3_medium`, `additional_aspect_ratio_2_3_large`,
                `additional_aspect_ratio_2_3_source`, `additional_aspect_ratio_2_3_blurred`,
                `additional_aspect_ratio_16_6_small`, `additional_aspect_ratio_16_6_medium`,
                `additional_aspect_ratio_16_6_large`, `additional_aspect_ratio_16_6_source`,
                `additional_aspect_ratio_16_6_blurred`, `additional_aspect_ratio_16_14_small`,
                `additional_aspect_ratio_16_14_medium`, `additional_aspect_ratio_16_14_large`,
                `additional_aspect_ratio_16_14_source`, `additional_aspect_ratio_16_14_blurred`
            FROM `collections`
        """)

        // Delete old table
        execSQL("DROP TABLE IF EXISTS collections")

        // Rename new table
        execSQL("ALTER TABLE new_collections RENAME TO collections")
    }

    /**
     * Every column of the new videos table is filled from the old column of the same name. The
     * only changes in the SELECT are for metadata_seasonNumber and metadata_episodeNumber, which
     * pass through CAST AS TEXT: a stored 3 lands as the text '3' in the new TEXT columns, and
     * NULL stays NULL. An old row with NULL in a column that is now NOT NULL, such as
     * video_linksself, seconds or formatted, aborts the INSERT. A duplicate id aborts it on the
     * primary key.
     */
    fun SupportSQLiteDatabase.updateVideoTable() {
        // Create a new table with the right fields.
        execSQL("""
            CREATE TABLE IF NOT EXISTS `new_videos` (
            `id` INTEGER NOT NULL,
            `name` TEXT,
            `description` TEXT,
            `createdAt` INTEGER NOT NULL,
            `updatedAt` INTEGER NOT NULL,
            `title` TEXT,
            `status` TEXT,
            `uri` TEXT,
            `isDrmEnabled` INTEGER NOT NULL,
            `isFree` INTEGER NOT NULL,
            `shortDescription` TEXT,
            `isCommentingEnabled` INTEGER NOT NULL,
            `isLiveStream` INTEGER NOT NULL,
            `liveStatus` TEXT,
            `scheduledAt` INTEGER,
            `small` TEXT,
            `medium` TEXT,
            `large` TEXT,
            `source` TEXT,
            `blurred` TEXT,
            `video_linkscomments` TEXT,
            `video_linksfiles` TEXT,
            `video_linksself` TEXT NOT NULL,
            `video_linkssite` TEXT,
            `video_linksvideoPage` TEXT,
            `video_linksadvertising` TEXT,
            `seconds` INTEGER NOT NULL,
            `formatted` TEXT NOT NULL,
            `merchant` TEXT,
            `assetId` TEXT,
            `href` TEXT,
            `metadata_seasonName` TEXT,
            `metadata_seriesName` TEXT,
            `metadata_seasonNumber` TEXT,
            `metadata_episodeNumber` TEXT,
            `metadata_playlistName` TEXT,
            `metadata_movieName` TEXT,
            `additional_aspect_ratio_1_1_small` TEXT,
            `additional_aspect_ratio_1_1_medium` TEXT,
            `additional_aspect_ratio_1_1_large` TEXT,
            `additional_aspect_ratio_1_1_source` TEXT,
            `additional_aspect_ratio_1_1_blurred` TEXT,
            `additional_aspect_ratio_2_3_small` TEXT,
            `additional_aspect_ratio_2_3_medium` TEXT,
            `additional_aspect_ratio_2_3_large` TEXT,
            `additional_aspect_ratio_2_3_source` TEXT,
            `additional_aspect_ratio_2_3_blurred` TEXT,
            `additional_aspect_ratio_16_6_small` TEXT,
            `additional_aspect_ratio_16_6_medium` TEXT,
            `additional_aspect_ratio_16_6_large` TEXT,
            `additional_aspect_ratio_16_6_source` TEXT,
            `additional_aspect_ratio_16_6_blurred` TEXT,
            `additional_aspect_ratio_16_14_small` TEXT,
            `additional_aspect_ratio_16_14_medium` TEXT,
            `additional_aspect_ratio_16_14_large` TEXT,
            `additional_aspect_ratio_16_14_source` TEXT,
            `additional_aspect_ratio_16_14_blurred` TEXT, PRIMARY KEY(`id`))
        """)

        // Copy values from old table
        execSQL("""
            INSERT INTO `new_videos`
            SELECT 
                `id`, `name`, `description`, `createdAt`, `updatedAt`, `title`, `status`, `uri`, 
                `isDrmEnabled`, `isFree`, `shortDescription`, `isCommentingEnabled`, `isLiveStream`, 
                `liveStatus`, `scheduledAt`, `small`, `medium`, `large`, `source`, `blurred`, 
                `video_linkscomments`, `video_linksfiles`, `video_linksself`, `video_linkssite`, 
                `video_linksvideoPage`, `video_linksadvertising`, `seconds`, `formatted`, `merchant`, 
                `assetId`, `href`, `metadata_seasonName`, `metadata_seriesName`, CAST(`metadata_seasonNumber` AS TEXT), 
                CAST(`metadata_episodeNumber` AS TEXT), `metadata_playlistName`, `metadata_movieName`, 
                `additional_aspect_ratio_1_1_small`, `additional_aspect_ratio_1_1_medium`, 
                `additional_aspect_ratio_1_1_large`, `additional_aspect_ratio_1_1_source`, 
                `additional_aspect_ratio_1_1_blurred`, `additional_aspect_ratio_2_3_small`, 
                `additional_aspect_ratio_2_3_medium`, `additional_aspect_ratio_2_3_large`, 
                `additional_aspect_ratio_2_3_source`, `additional_aspect_ratio_2_3_blurred`, 
                `additional_aspect_ratio_16_6_small`, `additional_aspect_ratio_16_6_medium`, 
                `additional_aspect_ratio_16_6_large`, `additional_aspect_ratio_16_6_source`, 
                `additional_aspect_ratio_16_6_blurred`, `additional_aspect_ratio_16_14_small`, 
                `additional_aspect_ratio_16_14_medium`, `additional_aspect_ratio_16_14_large`, 
                `additional_aspect_ratio_16_14_source`, `additional_aspect_ratio_16_14_blurred`
            FROM `videos`
        """)

        // Delete old table
        execSQL("DROP TABLE IF EXISTS videos")

        // Rename new table
        execSQL("ALTER TABLE new_videos RENAME TO videos")
    }
}
