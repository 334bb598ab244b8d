/*
 * Reshapes the videos table for version 8 and adds the tables that hang off a video. The old table
 * is renamed aside, a new videos table is created, the rows are copied across and the old table is
 * dropped, so existing videos survive the change. Then six metadata tables and
 * canonical_collections are created, each tied to videos by a foreign key that cascades deletes.
 */
package tv.vhx.api.client.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
object Migration_7_to_8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Renaming first frees the name videos for the new table while keeping the old rows
        // readable for the copy below.
        database.execSQL("ALTER TABLE videos RENAME TO _videos_old")
        // Every NOT NULL column here is filled by the copy below from an old column of the same
        // name.
        database.execSQL("""
            CREATE TABLE `videos` ( 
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
            `metadata_seasonName` TEXT,
            `metadata_seriesName` TEXT,
            `metadata_seasonNumber` INTEGER,
            `metadata_episodeNumber` INTEGER,
            `metadata_playlistName` TEXT,
            `metadata_movieName` TEXT,
            `merchant` TEXT,
            `assetId` TEXT,
            `href` TEXT,
            PRIMARY KEY(`id`))
        """)

        // Columns are paired by position: the old seriesName, playlistName and movieName land in
        // their metadata_ columns, while metadata_seasonName, metadata_seasonNumber and
        // metadata_episodeNumber have no source and start as NULL. A column added to one list
        // needs its partner at the same place in the other.
        database.execSQL("""
            INSERT INTO videos (
                id, name, description, createdAt, updatedAt, title, status, uri, isDrmEnabled, isFree,
                shortDescription, isCommentingEnabled, isLiveStream, liveStatus, scheduledAt,  
                small, medium, large, source, blurred,
                video_linkscomments, video_linksfiles, video_linksself,
                video_linkssite, video_linksvideoPage, video_linksadvertising,
                seconds, formatted, merchant, assetId, href, 
                metadata_seriesName, metadata_playlistName, metadata_movieName
            ) 
            SELECT  
                id, name, description, createdAt, updatedAt, title, status, uri, isDrmEnabled, isFree,
                shortDescription, isCommentingEnabled, isLiveStream, liveStatus, scheduledAt,
                small, medium, large, source, blurred,
                video_linkscomments, video_linksfiles, video_linksself,
                video_linkssite, video_linksvideoPage, video_linksadvertising,
                seconds, formatted, merchant, assetId, href,
                seriesName, playlistName, movieName
            FROM _videos_old
        """)

        // Dropped only after the copy, so the rows are read before the old table goes.
        database.execSQL("DROP TABLE _videos_old")

        // Each metadata table holds many rows per video: an autoincremented id of its own and
        // parentId pointing at videos.id, so deleting a video with foreign keys enforced also
        // deletes its rows. IF NOT EXISTS leaves a table that is already there untouched.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `cast_members` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `parentId` INTEGER NOT NULL,
                `actor` TEXT,
                `character` TEXT,
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
            )
        """)

        // Same shape as cast_members, with a name and a role per crew entry.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `crew_members` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `parentId` INTEGER NOT NULL,
                `name` TEXT,
                `role`TEXT,
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
            )
        """)

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `release_dates` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `parentId` INTEGER NOT NULL,
                `date` INTEGER,
                `location` TEXT,
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
             )
         """)

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `video_ratings` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `parentId` INTEGER NOT NULL,
                `rating` TEXT,
                `location` TEXT,
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
            )
        """)

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `genres` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `parentId` INTEGER NOT NULL,
                `name` TEXT,
                `keyword` TEXT,
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
            )
         """)

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `tags` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `parentId` INTEGER NOT NULL,
                `name` TEXT, 
                FOREIGN KEY(`parentId`) REFERENCES `videos`(`id`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE 
             )
         """)

        // Links a video to its canonical collection: deleting the video cascades, while
        // parentCollectionId is nullable and deleting a collection does not cascade here. The id
        // is the primary key but, unlike the metadata tables, is not autoincremented, so each
        // insert supplies it.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `canonical_collections` (
                `id` INTEGER NOT NULL,
                `videoId` INTEGER NOT NULL,
                `parentCollectionId` INTEGER,
                `name` TEXT,
                `href` TEXT,
                PRIMARY KEY(`id`),
                FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE ,
                FOREIGN KEY(`parentCollectionId`) REFERENCES `collections`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION 
            )
        """)
    }
}
