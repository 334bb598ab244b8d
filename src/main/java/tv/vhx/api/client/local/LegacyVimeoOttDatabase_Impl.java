/*
 * Defines, creates and checks the SQLite schema behind the abstract database class it extends,
 * using the Room library. createOpenHelper wraps a delegate in a RoomOpenHelper, and that helper
 * calls createAllTables, dropAllTables, onCreate, onOpen, onPreMigrate and onValidateSchema as the
 * file is created, recreated, migrated or opened. Schema version 15 and a stored identity hash tie
 * the file on disk to the definitions here. createInvalidationTracker names the same seventeen
 * tables so observers hear of writes to them. clearAllTables empties those tables in one
 * transaction, with foreign-key checks either deferred to commit or switched off. Table names,
 * columns, constraints and the hash have to stay in step across every one of these methods, or
 * opening the file fails validation.
 */
package tv.vhx.api.client.local;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each override below feeds the base database class: open-helper creation, change tracking, bulk
 * clearing, and the type-converter and auto-migration registries, which are all empty here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LegacyVimeoOttDatabase_Impl extends LegacyVimeoOttDatabase {
  // The base class calls this with the builder's configuration and keeps the returned helper. The
  // file is only created, upgraded or opened when a connection is first requested from that
  // helper, and that is when the delegate hooks below run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the delegate and the two hash strings passed after it. The first is
    // the identity hash that createAllTables writes into room_master_table and that is checked
    // against the stored value on each open. The second is the legacy hash used for files that
    // predate that table. Version 15 goes to the SQLite helper, so a file at a lower version goes
    // through migration before onValidateSchema runs. The table definitions and the identity hash
    // have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a brand-new file, and again after dropAllTables when the helper recreates the
      // schema instead of migrating. IF NOT EXISTS turns each statement into a no-op for a table
      // that is already there, so one already present is not altered or checked at this point.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the only key column, so a second collection with the same id conflicts. title is
        // NOT NULL here, although videos.title may be null. hasFreeVideos, isFeatured and four of
        // the five count columns are NOT NULL INTEGER, while episodesCount, trailerId and
        // duration_seconds may be null. The 30 thumbnails_* columns, six groups of five sizes
        // each, are all nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `siteId` INTEGER, `slug` TEXT, `hasFreeVideos` INTEGER NOT NULL, `type` TEXT, `itemsCount` INTEGER NOT NULL, `filesCount` INTEGER NOT NULL, `videosCount` INTEGER NOT NULL, `seasonsCount` INTEGER NOT NULL, `episodesCount` INTEGER, `isFeatured` INTEGER NOT NULL, `trailerId` INTEGER, `pageUrl` TEXT, `thumbnailType` TEXT, `analyticsTitle` TEXT, `duration_seconds` INTEGER, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, PRIMARY KEY(`id`))");
        // Carries the same 30 thumbnail columns as collections, plus a NOT NULL seconds column at
        // the end. canonicalCollectionId, siteId, liveEventId and scheduledAt may be null.
        // video_files and canonical_collections reference videos.id with ON DELETE CASCADE, so
        // while foreign keys are on, deleting video 7 also deletes their rows whose videoId is 7.
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`createdAt` INTEGER NOT NULL, `description` TEXT, `id` INTEGER NOT NULL, `pageUrl` TEXT, `siteId` INTEGER, `title` TEXT, `updatedAt` INTEGER NOT NULL, `canonicalCollectionId` INTEGER, `commentsEnabled` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `liveStatus` TEXT, `isLiveVideo` INTEGER NOT NULL, `liveEventId` INTEGER, `metadata` TEXT, `productIds` TEXT, `scheduledAt` INTEGER, `shortDescription` TEXT, `slug` TEXT, `trailer` INTEGER NOT NULL, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by videoId alone, so each video holds at most one row and writing a second state
        // for it conflicts. No foreign key links it to videos, so a row can exist for a video that
        // is not stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `play_states` (`videoId` INTEGER NOT NULL, `timeCodeInSeconds` INTEGER NOT NULL, `durationInSeconds` INTEGER NOT NULL, `platform` TEXT, `timestamp` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // While foreign keys are enforced, videoId must name an existing videos.id. Inserting a
        // file for video 7 before video 7 exists is rejected, and deleting video 7 removes its
        // files. ON UPDATE NO ACTION means a change to a referenced videos.id is rejected, not
        // carried over. Only id and videoId are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_files` (`id` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `format` TEXT, `method` TEXT, `quality` TEXT, `mimeType` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `codec` TEXT, `bytes` INTEGER, `formatted` TEXT, `self` TEXT, `video` TEXT, `source` TEXT, `signature` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The three-part key (parent_id, parent_type, child_position) allows one child per slot.
        // Parent 5 of type 1 can hold child 9 at position 0 and child 12 at position 1, but a
        // second row for position 0 conflicts. child_id and child_type are outside the key, so one
        // child may sit at several positions or under several parents.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_relationships` (`parent_id` INTEGER NOT NULL, `child_id` INTEGER NOT NULL, `parent_type` INTEGER NOT NULL, `child_type` INTEGER NOT NULL, `child_position` INTEGER NOT NULL, PRIMARY KEY(`parent_id`, `parent_type`, `child_position`))");
        // Besides the 30 thumbnail columns, groups prefixed preorder_, skus_ and tier_ are
        // flattened into the row. Among those groups only preorder_enabled is NOT NULL.
        // rentalAccessPeriodInSeconds and trailerVideoId may be null, so a product with neither
        // still inserts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `pageUrl` TEXT, `siteId` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `rentalAccessPeriodInSeconds` INTEGER, `trailerVideoId` INTEGER, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `preorder_enabled` INTEGER NOT NULL, `preorder_releaseDate` INTEGER, `skus_googlePurchase` TEXT, `skus_googleRental` TEXT, `skus_amazonPurchase` TEXT, `skus_amazonRental` TEXT, `tier_level` INTEGER, `tier_free` INTEGER, PRIMARY KEY(`id`))");
        // Repeats many video columns but with different nullability. title and
        // canonicalCollectionId are NOT NULL here, so copying a videos row whose title or
        // canonicalCollectionId is null into this table fails. offlineLicenseId is the only BLOB
        // column in the schema. downloadId, totalBytes, currentBytes, status and downloadOrder are
        // NOT NULL INTEGER. No foreign key ties the row to videos, so deleting a video leaves this
        // row alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_videos` (`id` INTEGER NOT NULL, `parentName` TEXT, `licenseUrl` TEXT, `drmExpirationDate` INTEGER NOT NULL, `downloadOrder` INTEGER NOT NULL, `offlineLicenseId` BLOB, `path` TEXT, `downloadId` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `description` TEXT, `shortDescription` TEXT, `pageUrl` TEXT, `title` TEXT NOT NULL, `commentsEnabled` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `slug` TEXT, `productIds` TEXT, `canonicalCollectionId` INTEGER NOT NULL, `metadata` TEXT, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The TEXT column vttUrl is the key, so two tracks with the same URL cannot coexist even
        // when their videoId values differ. videoId has no foreign key; it is only indexed below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_text_tracks` (`vttUrl` TEXT NOT NULL, `label` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `type` TEXT, `videoId` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `path` TEXT, `sampleMimeType` TEXT NOT NULL, PRIMARY KEY(`vttUrl`))");
        // A non-unique index on videoId, so any number of tracks may share a video.
        // onValidateSchema expects an index with exactly this name and column, so renaming it here
        // or in a migration without changing that entry fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_api_text_tracks_videoId` ON `api_text_tracks` (`videoId`)");
        // AUTOINCREMENT hands each event an id larger than any used before, so ids freed by
        // deleted events are not reused. deviceId, sessionId, device, platform, platformVersion,
        // name and type are NOT NULL, so an event missing any of them is rejected on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `platform_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `userId` TEXT, `userEmail` TEXT, `deviceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `device` TEXT NOT NULL, `platform` TEXT NOT NULL, `platformVersion` TEXT NOT NULL, `view` TEXT, `productId` INTEGER, `siteId` INTEGER, `videoId` INTEGER, `videoTitle` TEXT, `collectionId` INTEGER, `collectionTitle` TEXT, `searchQuery` TEXT)");
        // Shares the identifying columns of platform_events and adds playback fields. currentSrc,
        // currentType, currentSubtitle, timecode, duration and the five is* columns are NOT NULL,
        // while seconds, videoId, collectionId, productId and siteId may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `userId` TEXT, `userEmail` TEXT, `deviceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `device` TEXT NOT NULL, `platform` TEXT NOT NULL, `platformVersion` TEXT NOT NULL, `seconds` INTEGER, `videoId` INTEGER, `videoTitle` TEXT, `collectionId` INTEGER, `collectionTitle` TEXT, `currentSrc` TEXT NOT NULL, `currentType` TEXT NOT NULL, `currentSubtitle` TEXT NOT NULL, `timecode` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isDrm` INTEGER NOT NULL, `isFullscreen` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isTrailer` INTEGER NOT NULL, `isChromecast` INTEGER NOT NULL, `productId` INTEGER, `siteId` INTEGER)");
        // Rows point to their owner only through parentId, and no foreign key checks it.
        // crew_members, release_dates, video_ratings, genres and tags follow the same pattern, so
        // removing the owner leaves their rows unless other code deletes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cast_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `label` TEXT, `value` TEXT)");
        // Same shape as cast_members, with name and role in place of label and value. Both text
        // columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `crew_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `role` TEXT)");
        // date is a nullable INTEGER and location is nullable TEXT. Only id and parentId are
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `release_dates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `date` INTEGER, `location` TEXT)");
        // Same four-column shape; rating and location are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_ratings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `rating` TEXT, `location` TEXT)");
        // Same shape as cast_members, with name and value as nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `genres` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `value` TEXT)");
        // The smallest child table: only name beside id and parentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT)");
        // Two foreign keys with different delete rules. Deleting video 3 cascades and removes rows
        // with videoId 3. Deleting a collection still named in parentCollectionId is rejected
        // under NO ACTION once the check runs. A null parentCollectionId is never checked, so rows
        // without a parent collection are always accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `canonical_collections` (`id` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `parentCollectionId` INTEGER, `name` TEXT, `href` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parentCollectionId`) REFERENCES `collections`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // RoomOpenHelper uses this table to record which schema wrote the file. It is not among
        // the tables dropped, cleared or tracked elsewhere in this class, so it survives
        // dropAllTables and clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row for that id, so running creation
        // again overwrites the stored hash instead of adding rows. The value must equal the first
        // hash handed to RoomOpenHelper, or the next open reports an identity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f06c1fc8c6372d340a379a36e87f1bbb')");
      }

      // Used when the helper recreates the schema instead of migrating it. Every row in the
      // seventeen tables is lost, and the api_text_tracks index goes with its table.
      // room_master_table is kept and overwritten by the createAllTables call that follows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `collections`");
        db.execSQL("DROP TABLE IF EXISTS `videos`");
        db.execSQL("DROP TABLE IF EXISTS `play_states`");
        db.execSQL("DROP TABLE IF EXISTS `video_files`");
        db.execSQL("DROP TABLE IF EXISTS `item_relationships`");
        db.execSQL("DROP TABLE IF EXISTS `products`");
        db.execSQL("DROP TABLE IF EXISTS `offline_videos`");
        db.execSQL("DROP TABLE IF EXISTS `api_text_tracks`");
        db.execSQL("DROP TABLE IF EXISTS `platform_events`");
        db.execSQL("DROP TABLE IF EXISTS `video_events`");
        db.execSQL("DROP TABLE IF EXISTS `cast_members`");
        db.execSQL("DROP TABLE IF EXISTS `crew_members`");
        db.execSQL("DROP TABLE IF EXISTS `release_dates`");
        db.execSQL("DROP TABLE IF EXISTS `video_ratings`");
        db.execSQL("DROP TABLE IF EXISTS `genres`");
        db.execSQL("DROP TABLE IF EXISTS `tags`");
        db.execSQL("DROP TABLE IF EXISTS `canonical_collections`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added, hence the guard. They run after the drops, so onDestructiveMigration
        // cannot read the old rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables on a new file, so registered callbacks see the complete
      // empty schema and can seed rows. The null guard covers a builder with no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The connection is recorded first so
      // the base class sees it. Foreign keys are enabled and change tracking set up next.
      // Callbacks run last, so they already work under enforced constraints and tracked writes.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        // Same null guard as the other hooks; each registered callback hears onOpen in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before any migration step. It drops the triggers the library keeps for full-text
      // tables, so a migration can alter tables without stale triggers firing. This schema
      // declares no full-text tables, as the empty shadow map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no full-text tables are declared, so there are no sync triggers to restore
      // after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Runs after migrations. For each table it builds the expected TableInfo and compares it
      // with what TableInfo.read finds in the file, returning at the first mismatch with a message
      // that names the table, its entity class and both descriptions. Tables are checked in a
      // fixed order, so when several are wrong only the earliest is reported. A false result makes
      // the open fail with that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 50 equals the column count: 20 named columns plus six thumbnail groups of five.
        // Columns are keyed by name, so their order here need not follow the CREATE statement.
        // Each column's name, type affinity, NOT NULL flag and key position must still match.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(50);
        // Arguments are name, declared type, NOT NULL, key position, default value and origin.
        // Position 1 marks id as the first and only key column, and 0 on every other column means
        // it is not part of the key. A null default means no DEFAULT clause is expected.
        _columnsCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // true here reflects title being NOT NULL in collections. The videos entry below uses
        // false, matching its nullable title.
        _columnsCollections.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("hasFreeVideos", new TableInfo.Column("hasFreeVideos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("filesCount", new TableInfo.Column("filesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("videosCount", new TableInfo.Column("videosCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("seasonsCount", new TableInfo.Column("seasonsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only count column allowed to be null. itemsCount, filesCount, videosCount and
        // seasonsCount are all NOT NULL.
        _columnsCollections.put("episodesCount", new TableInfo.Column("episodesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("trailerId", new TableInfo.Column("trailerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnailType", new TableInfo.Column("thumbnailType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("analyticsTitle", new TableInfo.Column("analyticsTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The thumbnail entries repeat for six aspect groups, each with small, medium, large,
        // source and blurred, all nullable TEXT. The same 30 entries appear for videos, products
        // and offline_videos, so a change to one group usually means four tables to update.
        _columnsCollections.put("thumbnails_16_9_small", new TableInfo.Column("thumbnails_16_9_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_9_medium", new TableInfo.Column("thumbnails_16_9_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_9_large", new TableInfo.Column("thumbnails_16_9_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_9_source", new TableInfo.Column("thumbnails_16_9_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_9_blurred", new TableInfo.Column("thumbnails_16_9_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_1_1_small", new TableInfo.Column("thumbnails_1_1_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_1_1_medium", new TableInfo.Column("thumbnails_1_1_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_1_1_large", new TableInfo.Column("thumbnails_1_1_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_1_1_source", new TableInfo.Column("thumbnails_1_1_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_1_1_blurred", new TableInfo.Column("thumbnails_1_1_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_small", new TableInfo.Column("thumbnails_2_3_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_medium", new TableInfo.Column("thumbnails_2_3_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_large", new TableInfo.Column("thumbnails_2_3_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_source", new TableInfo.Column("thumbnails_2_3_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_blurred", new TableInfo.Column("thumbnails_2_3_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_6_small", new TableInfo.Column("thumbnails_16_6_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_6_medium", new TableInfo.Column("thumbnails_16_6_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_6_large", new TableInfo.Column("thumbnails_16_6_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_6_source", new TableInfo.Column("thumbnails_16_6_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_6_blurred", new TableInfo.Column("thumbnails_16_6_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_14_small", new TableInfo.Column("thumbnails_16_14_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_14_medium", new TableInfo.Column("thumbnails_16_14_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_14_large", new TableInfo.Column("thumbnails_16_14_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_14_source", new TableInfo.Column("thumbnails_16_14_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_16_14_blurred", new TableInfo.Column("thumbnails_16_14_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_featured_small", new TableInfo.Column("thumbnails_2_3_featured_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_featured_medium", new TableInfo.Column("thumbnails_2_3_featured_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_featured_large", new TableInfo.Column("thumbnails_2_3_featured_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_featured_source", new TableInfo.Column("thumbnails_2_3_featured_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnails_2_3_featured_blurred", new TableInfo.Column("thumbnails_2_3_featured_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the file must hold no foreign keys and no indexes on collections. An
        // index added by a migration but not declared here would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        // Name, columns, foreign keys and indexes together make up the expected description that
        // equals compares against the file.
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(db, "collections");
        // equals compares columns by type affinity, not by spelling, so a file column declared as
        // int still matches INTEGER. On API 20 and later key positions must match exactly; on
        // older devices only membership in the key is compared.
        if (! _infoCollections.equals(_existingCollections)) {
          // The text names the table and its entity class, then prints the expected and found
          // descriptions one after the other so the differing column stands out.
          return new RoomOpenHelper.ValidationResult(false, "collections(tv.vhx.api.models.collection.Collection).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // Capacity 50: 19 named columns, 30 thumbnail columns and seconds.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(50);
        _columnsVideos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the nullable title in the videos CREATE statement. collections and
        // offline_videos are the tables that require a title.
        _columnsVideos.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("canonicalCollectionId", new TableInfo.Column("canonicalCollectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("liveStatus", new TableInfo.Column("liveStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("isLiveVideo", new TableInfo.Column("isLiveVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("liveEventId", new TableInfo.Column("liveEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("productIds", new TableInfo.Column("productIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("trailer", new TableInfo.Column("trailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_9_small", new TableInfo.Column("thumbnails_16_9_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_9_medium", new TableInfo.Column("thumbnails_16_9_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_9_large", new TableInfo.Column("thumbnails_16_9_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_9_source", new TableInfo.Column("thumbnails_16_9_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_9_blurred", new TableInfo.Column("thumbnails_16_9_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_1_1_small", new TableInfo.Column("thumbnails_1_1_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_1_1_medium", new TableInfo.Column("thumbnails_1_1_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_1_1_large", new TableInfo.Column("thumbnails_1_1_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_1_1_source", new TableInfo.Column("thumbnails_1_1_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_1_1_blurred", new TableInfo.Column("thumbnails_1_1_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_small", new TableInfo.Column("thumbnails_2_3_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_medium", new TableInfo.Column("thumbnails_2_3_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_large", new TableInfo.Column("thumbnails_2_3_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_source", new TableInfo.Column("thumbnails_2_3_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_blurred", new TableInfo.Column("thumbnails_2_3_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_6_small", new TableInfo.Column("thumbnails_16_6_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_6_medium", new TableInfo.Column("thumbnails_16_6_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_6_large", new TableInfo.Column("thumbnails_16_6_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_6_source", new TableInfo.Column("thumbnails_16_6_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_6_blurred", new TableInfo.Column("thumbnails_16_6_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_14_small", new TableInfo.Column("thumbnails_16_14_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_14_medium", new TableInfo.Column("thumbnails_16_14_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_14_large", new TableInfo.Column("thumbnails_16_14_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_14_source", new TableInfo.Column("thumbnails_16_14_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_16_14_blurred", new TableInfo.Column("thumbnails_16_14_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_featured_small", new TableInfo.Column("thumbnails_2_3_featured_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_featured_medium", new TableInfo.Column("thumbnails_2_3_featured_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_featured_large", new TableInfo.Column("thumbnails_2_3_featured_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_featured_source", new TableInfo.Column("thumbnails_2_3_featured_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnails_2_3_featured_blurred", new TableInfo.Column("thumbnails_2_3_featured_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last entry and NOT NULL. Its place at the end of the CREATE statement does not
        // matter to the check, because columns are compared by name.
        _columnsVideos.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // videos has no outgoing foreign keys. The CASCADE links that point into it are declared
        // and checked on video_files and canonical_collections.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(tv.vhx.api.models.video.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Six columns, with videoId as the single key column, so the expected key matches PRIMARY
        // KEY(videoId) and one row per video.
        final HashMap<String, TableInfo.Column> _columnsPlayStates = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayStates.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("timeCodeInSeconds", new TableInfo.Column("timeCodeInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayStates = new TableInfo("play_states", _columnsPlayStates, _foreignKeysPlayStates, _indicesPlayStates);
        final TableInfo _existingPlayStates = TableInfo.read(db, "play_states");
        if (! _infoPlayStates.equals(_existingPlayStates)) {
          return new RoomOpenHelper.ValidationResult(false, "play_states(tv.vhx.api.models.video.playstate.PlayState).\n"
                  + " Expected:\n" + _infoPlayStates + "\n"
                  + " Found:\n" + _existingPlayStates);
        }
        // Fifteen columns. Only id and videoId are NOT NULL, matching the CREATE statement where
        // every other column may be null.
        final HashMap<String, TableInfo.Column> _columnsVideoFiles = new HashMap<String, TableInfo.Column>(15);
        _columnsVideoFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("codec", new TableInfo.Column("codec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("bytes", new TableInfo.Column("bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("formatted", new TableInfo.Column("formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("self", new TableInfo.Column("self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFiles.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 for the single foreign key on video_files.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFiles = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns. This reads videoId to videos.id, with delete CASCADE and update NO
        // ACTION. Swapping the two action strings would no longer match the file and validation
        // would fail.
        _foreignKeysVideoFiles.add(new TableInfo.ForeignKey("videos", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVideoFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoFiles = new TableInfo("video_files", _columnsVideoFiles, _foreignKeysVideoFiles, _indicesVideoFiles);
        final TableInfo _existingVideoFiles = TableInfo.read(db, "video_files");
        if (! _infoVideoFiles.equals(_existingVideoFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "video_files(tv.vhx.api.models.video.VideoFile).\n"
                  + " Expected:\n" + _infoVideoFiles + "\n"
                  + " Found:\n" + _existingVideoFiles);
        }
        // Five columns, three of which form the key.
        final HashMap<String, TableInfo.Column> _columnsItemRelationships = new HashMap<String, TableInfo.Column>(5);
        // Positions 1, 2 and 3 on parent_id, parent_type and child_position record their order
        // inside PRIMARY KEY(...). On API 20 and later a file whose key was declared as
        // (parent_type, parent_id, child_position) would therefore fail this check.
        _columnsItemRelationships.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // child_id is NOT NULL but has position 0, so it is outside the key and may repeat.
        _columnsItemRelationships.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("parent_type", new TableInfo.Column("parent_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("child_type", new TableInfo.Column("child_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("child_position", new TableInfo.Column("child_position", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemRelationships = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemRelationships = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemRelationships = new TableInfo("item_relationships", _columnsItemRelationships, _foreignKeysItemRelationships, _indicesItemRelationships);
        final TableInfo _existingItemRelationships = TableInfo.read(db, "item_relationships");
        if (! _infoItemRelationships.equals(_existingItemRelationships)) {
          return new RoomOpenHelper.ValidationResult(false, "item_relationships(tv.vhx.api.models.item.ItemRelationship).\n"
                  + " Expected:\n" + _infoItemRelationships + "\n"
                  + " Found:\n" + _existingItemRelationships);
        }
        // Capacity 48: ten named columns, 30 thumbnails and eight columns in the preorder_, skus_
        // and tier_ groups.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(48);
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("rentalAccessPeriodInSeconds", new TableInfo.Column("rentalAccessPeriodInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("trailerVideoId", new TableInfo.Column("trailerVideoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_9_small", new TableInfo.Column("thumbnails_16_9_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_9_medium", new TableInfo.Column("thumbnails_16_9_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_9_large", new TableInfo.Column("thumbnails_16_9_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_9_source", new TableInfo.Column("thumbnails_16_9_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_9_blurred", new TableInfo.Column("thumbnails_16_9_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_1_1_small", new TableInfo.Column("thumbnails_1_1_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_1_1_medium", new TableInfo.Column("thumbnails_1_1_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_1_1_large", new TableInfo.Column("thumbnails_1_1_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_1_1_source", new TableInfo.Column("thumbnails_1_1_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_1_1_blurred", new TableInfo.Column("thumbnails_1_1_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_small", new TableInfo.Column("thumbnails_2_3_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_medium", new TableInfo.Column("thumbnails_2_3_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_large", new TableInfo.Column("thumbnails_2_3_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_source", new TableInfo.Column("thumbnails_2_3_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_blurred", new TableInfo.Column("thumbnails_2_3_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_6_small", new TableInfo.Column("thumbnails_16_6_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_6_medium", new TableInfo.Column("thumbnails_16_6_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_6_large", new TableInfo.Column("thumbnails_16_6_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_6_source", new TableInfo.Column("thumbnails_16_6_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_6_blurred", new TableInfo.Column("thumbnails_16_6_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_14_small", new TableInfo.Column("thumbnails_16_14_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_14_medium", new TableInfo.Column("thumbnails_16_14_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_14_large", new TableInfo.Column("thumbnails_16_14_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_14_source", new TableInfo.Column("thumbnails_16_14_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_16_14_blurred", new TableInfo.Column("thumbnails_16_14_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_featured_small", new TableInfo.Column("thumbnails_2_3_featured_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_featured_medium", new TableInfo.Column("thumbnails_2_3_featured_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_featured_large", new TableInfo.Column("thumbnails_2_3_featured_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_featured_source", new TableInfo.Column("thumbnails_2_3_featured_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("thumbnails_2_3_featured_blurred", new TableInfo.Column("thumbnails_2_3_featured_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Apart from id, createdAt, updatedAt and itemsCount, this is the only NOT NULL column in
        // products.
        _columnsProducts.put("preorder_enabled", new TableInfo.Column("preorder_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("preorder_releaseDate", new TableInfo.Column("preorder_releaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four skus_ columns are nullable TEXT, so a product may carry any subset of them.
        _columnsProducts.put("skus_googlePurchase", new TableInfo.Column("skus_googlePurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_googleRental", new TableInfo.Column("skus_googleRental", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_amazonPurchase", new TableInfo.Column("skus_amazonPurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_amazonRental", new TableInfo.Column("skus_amazonRental", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tier_level and tier_free are nullable INTEGER, unlike preorder_enabled above.
        _columnsProducts.put("tier_level", new TableInfo.Column("tier_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("tier_free", new TableInfo.Column("tier_free", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(tv.vhx.api.models.product.OTTProduct).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Capacity 52: 21 named columns, 30 thumbnails and seconds.
        final HashMap<String, TableInfo.Column> _columnsOfflineVideos = new HashMap<String, TableInfo.Column>(52);
        _columnsOfflineVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("licenseUrl", new TableInfo.Column("licenseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("drmExpirationDate", new TableInfo.Column("drmExpirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("downloadOrder", new TableInfo.Column("downloadOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BLOB affinity is compared too. A migration that stored this column as TEXT would fail
        // validation.
        _columnsOfflineVideos.put("offlineLicenseId", new TableInfo.Column("offlineLicenseId", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("currentBytes", new TableInfo.Column("currentBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here but false for videos.title: the two tables differ on whether a title may be
        // missing.
        _columnsOfflineVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("productIds", new TableInfo.Column("productIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL here, while the videos column of the same name allows null. Data copied between
        // the two must supply a value.
        _columnsOfflineVideos.put("canonicalCollectionId", new TableInfo.Column("canonicalCollectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_9_small", new TableInfo.Column("thumbnails_16_9_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_9_medium", new TableInfo.Column("thumbnails_16_9_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_9_large", new TableInfo.Column("thumbnails_16_9_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_9_source", new TableInfo.Column("thumbnails_16_9_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_9_blurred", new TableInfo.Column("thumbnails_16_9_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_1_1_small", new TableInfo.Column("thumbnails_1_1_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_1_1_medium", new TableInfo.Column("thumbnails_1_1_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_1_1_large", new TableInfo.Column("thumbnails_1_1_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_1_1_source", new TableInfo.Column("thumbnails_1_1_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_1_1_blurred", new TableInfo.Column("thumbnails_1_1_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_small", new TableInfo.Column("thumbnails_2_3_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_medium", new TableInfo.Column("thumbnails_2_3_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_large", new TableInfo.Column("thumbnails_2_3_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_source", new TableInfo.Column("thumbnails_2_3_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_blurred", new TableInfo.Column("thumbnails_2_3_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_6_small", new TableInfo.Column("thumbnails_16_6_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_6_medium", new TableInfo.Column("thumbnails_16_6_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_6_large", new TableInfo.Column("thumbnails_16_6_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_6_source", new TableInfo.Column("thumbnails_16_6_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_6_blurred", new TableInfo.Column("thumbnails_16_6_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_14_small", new TableInfo.Column("thumbnails_16_14_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_14_medium", new TableInfo.Column("thumbnails_16_14_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_14_large", new TableInfo.Column("thumbnails_16_14_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_14_source", new TableInfo.Column("thumbnails_16_14_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_16_14_blurred", new TableInfo.Column("thumbnails_16_14_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_featured_small", new TableInfo.Column("thumbnails_2_3_featured_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_featured_medium", new TableInfo.Column("thumbnails_2_3_featured_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_featured_large", new TableInfo.Column("thumbnails_2_3_featured_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_featured_source", new TableInfo.Column("thumbnails_2_3_featured_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("thumbnails_2_3_featured_blurred", new TableInfo.Column("thumbnails_2_3_featured_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL, as in videos. video_events stores a seconds column that may be null.
        _columnsOfflineVideos.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineVideos = new TableInfo("offline_videos", _columnsOfflineVideos, _foreignKeysOfflineVideos, _indicesOfflineVideos);
        final TableInfo _existingOfflineVideos = TableInfo.read(db, "offline_videos");
        if (! _infoOfflineVideos.equals(_existingOfflineVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_videos(tv.vhx.api.models.video.OfflineVideo).\n"
                  + " Expected:\n" + _infoOfflineVideos + "\n"
                  + " Found:\n" + _existingOfflineVideos);
        }
        // Eight columns. The key is the TEXT column vttUrl, not an integer id.
        final HashMap<String, TableInfo.Column> _columnsApiTextTracks = new HashMap<String, TableInfo.Column>(8);
        // Position 1 on a TEXT column, so the comparison expects the text key declared in the
        // CREATE statement.
        _columnsApiTextTracks.put("vttUrl", new TableInfo.Column("vttUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("sampleMimeType", new TableInfo.Column("sampleMimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTextTracks = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index on api_text_tracks. It is the only table here with an
        // expected index.
        final HashSet<TableInfo.Index> _indicesApiTextTracks = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. The file's index must
        // have this exact name, be non-unique and cover only videoId ascending, as the CREATE
        // INDEX statement does.
        _indicesApiTextTracks.add(new TableInfo.Index("index_api_text_tracks_videoId", false, Arrays.asList("videoId"), Arrays.asList("ASC")));
        final TableInfo _infoApiTextTracks = new TableInfo("api_text_tracks", _columnsApiTextTracks, _foreignKeysApiTextTracks, _indicesApiTextTracks);
        final TableInfo _existingApiTextTracks = TableInfo.read(db, "api_text_tracks");
        if (! _infoApiTextTracks.equals(_existingApiTextTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "api_text_tracks(tv.vhx.api.models.video.ApiTextTrack).\n"
                  + " Expected:\n" + _infoApiTextTracks + "\n"
                  + " Found:\n" + _existingApiTextTracks);
        }
        // Twenty columns. TableInfo records no AUTOINCREMENT flag, so for id only the INTEGER
        // type, the NOT NULL flag and the key position are compared.
        final HashMap<String, TableInfo.Column> _columnsPlatformEvents = new HashMap<String, TableInfo.Column>(20);
        _columnsPlatformEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name and type are NOT NULL TEXT in both event tables, so an event without them cannot be
        // stored.
        _columnsPlatformEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platformId", new TableInfo.Column("platformId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId and userEmail may be null, so events without a signed-in user still store.
        _columnsPlatformEvents.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platformVersion", new TableInfo.Column("platformVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("view", new TableInfo.Column("view", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("collectionTitle", new TableInfo.Column("collectionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlatformEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlatformEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlatformEvents = new TableInfo("platform_events", _columnsPlatformEvents, _foreignKeysPlatformEvents, _indicesPlatformEvents);
        final TableInfo _existingPlatformEvents = TableInfo.read(db, "platform_events");
        if (! _infoPlatformEvents.equals(_existingPlatformEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "platform_events(tv.vhx.api.analytics.models.AnalyticsPlatformEvent).\n"
                  + " Expected:\n" + _infoPlatformEvents + "\n"
                  + " Found:\n" + _existingPlatformEvents);
        }
        // Twenty-nine columns, the widest event table. The NOT NULL pattern must match the CREATE
        // statement column by column.
        final HashMap<String, TableInfo.Column> _columnsVideoEvents = new HashMap<String, TableInfo.Column>(29);
        _columnsVideoEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("platformId", new TableInfo.Column("platformId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("platformVersion", new TableInfo.Column("platformVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable here, unlike the NOT NULL seconds columns in videos and offline_videos.
        _columnsVideoEvents.put("seconds", new TableInfo.Column("seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("collectionTitle", new TableInfo.Column("collectionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currentSrc, currentType and currentSubtitle are NOT NULL TEXT, so every stored event
        // needs all three, even if empty.
        _columnsVideoEvents.put("currentSrc", new TableInfo.Column("currentSrc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("currentType", new TableInfo.Column("currentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("currentSubtitle", new TableInfo.Column("currentSubtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("timecode", new TableInfo.Column("timecode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The five is* columns are all NOT NULL INTEGER.
        _columnsVideoEvents.put("isDrm", new TableInfo.Column("isDrm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("isFullscreen", new TableInfo.Column("isFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("isTrailer", new TableInfo.Column("isTrailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("isChromecast", new TableInfo.Column("isChromecast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoEvents = new TableInfo("video_events", _columnsVideoEvents, _foreignKeysVideoEvents, _indicesVideoEvents);
        final TableInfo _existingVideoEvents = TableInfo.read(db, "video_events");
        if (! _infoVideoEvents.equals(_existingVideoEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "video_events(tv.vhx.api.analytics.models.AnalyticsVideoEvent).\n"
                  + " Expected:\n" + _infoVideoEvents + "\n"
                  + " Found:\n" + _existingVideoEvents);
        }
        // Four columns with no expected foreign keys, so the parentId link is checked neither here
        // nor by SQLite.
        final HashMap<String, TableInfo.Column> _columnsCastMembers = new HashMap<String, TableInfo.Column>(4);
        _columnsCastMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCastMembers.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCastMembers.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCastMembers.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCastMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCastMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCastMembers = new TableInfo("cast_members", _columnsCastMembers, _foreignKeysCastMembers, _indicesCastMembers);
        final TableInfo _existingCastMembers = TableInfo.read(db, "cast_members");
        if (! _infoCastMembers.equals(_existingCastMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "cast_members(tv.vhx.api.models.video.Metadata.CastMember).\n"
                  + " Expected:\n" + _infoCastMembers + "\n"
                  + " Found:\n" + _existingCastMembers);
        }
        // Same four-column shape as cast_members; only id and parentId are required.
        final HashMap<String, TableInfo.Column> _columnsCrewMembers = new HashMap<String, TableInfo.Column>(4);
        _columnsCrewMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewMembers.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewMembers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewMembers.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrewMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrewMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrewMembers = new TableInfo("crew_members", _columnsCrewMembers, _foreignKeysCrewMembers, _indicesCrewMembers);
        final TableInfo _existingCrewMembers = TableInfo.read(db, "crew_members");
        if (! _infoCrewMembers.equals(_existingCrewMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "crew_members(tv.vhx.api.models.video.Metadata.CrewMember).\n"
                  + " Expected:\n" + _infoCrewMembers + "\n"
                  + " Found:\n" + _existingCrewMembers);
        }
        // date is checked as nullable INTEGER, location as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsReleaseDates = new HashMap<String, TableInfo.Column>(4);
        _columnsReleaseDates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDates.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDates.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDates.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleaseDates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleaseDates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReleaseDates = new TableInfo("release_dates", _columnsReleaseDates, _foreignKeysReleaseDates, _indicesReleaseDates);
        final TableInfo _existingReleaseDates = TableInfo.read(db, "release_dates");
        if (! _infoReleaseDates.equals(_existingReleaseDates)) {
          return new RoomOpenHelper.ValidationResult(false, "release_dates(tv.vhx.api.models.video.Metadata.ReleaseDate).\n"
                  + " Expected:\n" + _infoReleaseDates + "\n"
                  + " Found:\n" + _existingReleaseDates);
        }
        // Mirrors release_dates, with rating in place of date.
        final HashMap<String, TableInfo.Column> _columnsVideoRatings = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoRatings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRatings.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRatings.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRatings.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRatings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoRatings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoRatings = new TableInfo("video_ratings", _columnsVideoRatings, _foreignKeysVideoRatings, _indicesVideoRatings);
        final TableInfo _existingVideoRatings = TableInfo.read(db, "video_ratings");
        if (! _infoVideoRatings.equals(_existingVideoRatings)) {
          return new RoomOpenHelper.ValidationResult(false, "video_ratings(tv.vhx.api.models.video.Metadata.Rating).\n"
                  + " Expected:\n" + _infoVideoRatings + "\n"
                  + " Found:\n" + _existingVideoRatings);
        }
        // Same shape as cast_members; name and value are optional.
        final HashMap<String, TableInfo.Column> _columnsGenres = new HashMap<String, TableInfo.Column>(4);
        _columnsGenres.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenres = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenres = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenres = new TableInfo("genres", _columnsGenres, _foreignKeysGenres, _indicesGenres);
        final TableInfo _existingGenres = TableInfo.read(db, "genres");
        if (! _infoGenres.equals(_existingGenres)) {
          return new RoomOpenHelper.ValidationResult(false, "genres(tv.vhx.api.models.video.Metadata.Genre).\n"
                  + " Expected:\n" + _infoGenres + "\n"
                  + " Found:\n" + _existingGenres);
        }
        // Three columns, one fewer than the other parentId tables.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(3);
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(db, "tags");
        if (! _infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(tv.vhx.api.models.video.Metadata.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Five columns; only id and videoId are NOT NULL, so parentCollectionId, name and href may
        // be absent.
        final HashMap<String, TableInfo.Column> _columnsCanonicalCollections = new HashMap<String, TableInfo.Column>(5);
        _columnsCanonicalCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanonicalCollections.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanonicalCollections.put("parentCollectionId", new TableInfo.Column("parentCollectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanonicalCollections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanonicalCollections.put("href", new TableInfo.Column("href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 2 for the two foreign keys. Set order does not matter, but each one must match
        // its file entry in table, both actions and column lists.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCanonicalCollections = new HashSet<TableInfo.ForeignKey>(2);
        // Delete CASCADE and update NO ACTION from videos.id, the same rule declared on
        // video_files.
        _foreignKeysCanonicalCollections.add(new TableInfo.ForeignKey("videos", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
        // NO ACTION for both delete and update on the collection link. A referenced collection
        // cannot be deleted while checks are immediate.
        _foreignKeysCanonicalCollections.add(new TableInfo.ForeignKey("collections", "NO ACTION", "NO ACTION", Arrays.asList("parentCollectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCanonicalCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanonicalCollections = new TableInfo("canonical_collections", _columnsCanonicalCollections, _foreignKeysCanonicalCollections, _indicesCanonicalCollections);
        final TableInfo _existingCanonicalCollections = TableInfo.read(db, "canonical_collections");
        if (! _infoCanonicalCollections.equals(_existingCanonicalCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "canonical_collections(tv.vhx.api.models.video.Metadata.CanonicalCollectionRelation).\n"
                  + " Expected:\n" + _infoCanonicalCollections + "\n"
                  + " Found:\n" + _existingCanonicalCollections);
        }
        // Reached only when all seventeen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f06c1fc8c6372d340a379a36e87f1bbb", "3b37448b841fa78cf9c71483d4a7176d");
    // The helper configuration carries the file name from the builder and the open callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder configuration, so another SQLite implementation can
    // be plugged in without changing this class. The returned helper is what the base class asks
    // for connections.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records writes to the listed tables so observers can be notified. A
  // table left out of the list would still be written, but observers of it would never hear of
  // changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no full-text tables are declared, so no shadow tables need mapping back to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: no database views are declared, so no view needs its underlying tables listed.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match createAllTables exactly. The same seventeen tables appear here in the
    // same order, and room_master_table is left out.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collections","videos","play_states","video_files","item_relationships","products","offline_videos","api_text_tracks","platform_events","video_events","cast_members","crew_members","release_dates","video_ratings","genres","tags","canonical_collections");
  }

  // Deletes every row from the seventeen tables in one transaction while keeping the schema and
  // room_master_table. It then checkpoints the write-ahead log and compacts the file. VACUUM
  // rewrites the whole file, so this is heavy disk work.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection, which runs creation or migration first if the file
    // is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses the strategy by API level. API 21 and later defer constraint checks to commit; older
    // devices switch enforcement off around the deletes.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Goes through the base class so change tracking is prepared before the writes and notified
      // when the transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred, collections can be emptied first even though canonical_collections
      // still references it. While enforcement is on, emptying videos also cascades into
      // video_files and canonical_collections, so their later DELETE statements may find no rows
      // left.
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `play_states`");
      _db.execSQL("DELETE FROM `video_files`");
      _db.execSQL("DELETE FROM `item_relationships`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `offline_videos`");
      _db.execSQL("DELETE FROM `api_text_tracks`");
      _db.execSQL("DELETE FROM `platform_events`");
      _db.execSQL("DELETE FROM `video_events`");
      _db.execSQL("DELETE FROM `cast_members`");
      _db.execSQL("DELETE FROM `crew_members`");
      _db.execSQL("DELETE FROM `release_dates`");
      _db.execSQL("DELETE FROM `video_ratings`");
      _db.execSQL("DELETE FROM `genres`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `canonical_collections`");
      // Marks the transaction for commit. If any DELETE throws, this is skipped and endTransaction
      // rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Sits in the finally block so the connection does not stay inside the transaction when a
      // DELETE throws. A deferred constraint still violated would surface here at commit.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement onOpen turned on, even when the deletes failed and were rolled
        // back.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log into the main file before compaction. The
      // query returns a cursor, which is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open on this connection. In that case the freed space is not reclaimed by this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No type converters are required by this database, so the base class receives an empty map and
  // has none to check at build time.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are declared, so the builder need not supply
  // any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The map of spec instances goes unused, because there are no automatic migrations to build from
  // it.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: upgrading an older file relies on migrations given to the builder or on
    // recreating the tables through dropAllTables and createAllTables.
    return Arrays.asList();
  }
}
