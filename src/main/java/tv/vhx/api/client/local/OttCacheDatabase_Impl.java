/*
 * Defines and opens the local SQLite cache of seven tables through Room: collections, videos,
 * video files, item relationships, live events, products and purchases. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that schema, and passes it to
 * the configured SQLite helper factory. createInvalidationTracker tells Room which tables to
 * watch, so reads built on them can be refreshed after writes. clearAllTables empties every table
 * in one transaction and then compacts the file. The getters at the end each hand out a single,
 * lazily built DAO per database object, shared by all threads.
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

import tv.vhx.api.client.local.collection.CollectionDao;
import tv.vhx.api.client.local.collection.CollectionDao_Impl;
import tv.vhx.api.client.local.item.ItemRelationshipDao;
import tv.vhx.api.client.local.item.ItemRelationshipDao_Impl;
import tv.vhx.api.client.local.liveevents.LiveEventDao;
import tv.vhx.api.client.local.liveevents.LiveEventDao_Impl;
import tv.vhx.api.client.local.products.ProductDao;
import tv.vhx.api.client.local.products.ProductDao_Impl;
import tv.vhx.api.client.local.purchase.PurchaseDao;
import tv.vhx.api.client.local.purchase.PurchaseDao_Impl;
import tv.vhx.api.client.local.video.VideoDao;
import tv.vhx.api.client.local.video.VideoDao_Impl;
import tv.vhx.api.client.local.video.files.VideoFileDao;
import tv.vhx.api.client.local.video.files.VideoFileDao_Impl;

/**
 * Concrete database that Room instantiates for OttCacheDatabase. It holds the schema text, the
 * schema check and the DAO instances in one place, so a change to any entity's fields has to be
 * mirrored in the create statements, in the validation blocks and in the identity hash together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OttCacheDatabase_Impl extends OttCacheDatabase {
  // Cached DAO, null until collections() first runs. It is volatile so that a thread which reads
  // it outside the lock sees a fully built object; the same rule holds for the other six DAO
  // fields below.
  private volatile CollectionDao _collectionDao;

  // Cached VideoDao, built on the first call to videos() and kept for the life of this database
  // object.
  private volatile VideoDao _videoDao;

  // Cached ItemRelationshipDao, built on the first call to items().
  private volatile ItemRelationshipDao _itemRelationshipDao;

  // Cached VideoFileDao, built on the first call to videoFiles().
  private volatile VideoFileDao _videoFileDao;

  // Cached LiveEventDao, built on the first call to liveEvents().
  private volatile LiveEventDao _liveEventDao;

  // Cached ProductDao, built on the first call to products().
  private volatile ProductDao _productDao;

  // Cached PurchaseDao, built on the first call to purchases().
  private volatile PurchaseDao _purchaseDao;

  // Room calls this once while it builds the database. It returns the SQLite helper that owns the
  // connection. That helper's callback is a RoomOpenHelper, which creates the schema on a fresh
  // file, runs migrations or destructive drops on a version change, and checks the stored identity
  // hash each time the file is opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1. The two hash strings after the delegate are the
    // identity hash and the legacy hash that RoomOpenHelper compares with the hash stored in
    // room_master_table. The first must match the value written in createAllTables, or opening the
    // file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet, and during a destructive migration after
      // dropAllTables. Every statement uses IF NOT EXISTS, so running it against tables that
      // already exist leaves them untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Forty of the fifty columns are nullable. The NOT NULL ones (id, title, timestamps, flags
        // and counts) must always be bound on insert. The thirty thumbnails_* columns are six
        // aspect groups times five sizes, and the same thirty columns recur in videos, live_events
        // and products.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `siteId` INTEGER, `slug` TEXT, `hasFreeVideos` INTEGER NOT NULL, `type` TEXT, `itemsCount` INTEGER NOT NULL, `filesCount` INTEGER NOT NULL, `videosCount` INTEGER NOT NULL, `seasonsCount` INTEGER NOT NULL, `episodesCount` INTEGER, `isFeatured` INTEGER NOT NULL, `trailerId` INTEGER, `pageUrl` TEXT, `thumbnailType` TEXT, `analyticsTitle` TEXT, `duration_seconds` INTEGER, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, PRIMARY KEY(`id`))");
        // The id column is the primary key even though it is not listed first. Column order here
        // does not matter to the schema check below, which compares columns by name. isFree,
        // isLiveVideo, commentsEnabled, trailer and seconds are NOT NULL, so rows must always
        // supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`createdAt` INTEGER NOT NULL, `description` TEXT, `id` INTEGER NOT NULL, `pageUrl` TEXT, `siteId` INTEGER, `title` TEXT, `updatedAt` INTEGER NOT NULL, `canonicalCollectionId` INTEGER, `commentsEnabled` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `liveStatus` TEXT, `isLiveVideo` INTEGER NOT NULL, `liveEventId` INTEGER, `metadata` TEXT, `productIds` TEXT, `scheduledAt` INTEGER, `shortDescription` TEXT, `slug` TEXT, `trailer` INTEGER NOT NULL, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each file row points at a videos row through videoId. Because of ON DELETE CASCADE,
        // deleting video 7 also deletes every file whose videoId is 7, but only while foreign key
        // enforcement is on, which onOpen switches on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_files` (`id` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `format` TEXT, `method` TEXT, `quality` TEXT, `mimeType` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `codec` TEXT, `bytes` INTEGER, `formatted` TEXT, `self` TEXT, `video` TEXT, `source` TEXT, `signature` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`videoId`) REFERENCES `videos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key spans parent_id, parent_type and child_position, so a parent slot holds at most
        // one child. For example, rows (5, 1, 0) and (5, 1, 1) may both name child 9, but a second
        // row for (5, 1, 0) collides with the first. The table has no foreign keys, so its ids are
        // not checked against other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_relationships` (`parent_id` INTEGER NOT NULL, `child_id` INTEGER NOT NULL, `parent_type` INTEGER NOT NULL, `child_type` INTEGER NOT NULL, `child_position` INTEGER NOT NULL, PRIMARY KEY(`parent_id`, `parent_type`, `child_position`))");
        // Holds the same descriptive and thumbnail columns as videos, plus three latest_video_*
        // columns for one nested latest video, all nullable so an event can have none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_events` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `pageUrl` TEXT, `siteId` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `metadata` TEXT, `canonicalCollectionId` INTEGER, `commentsEnabled` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `productIds` TEXT, `slug` TEXT, `itemsCount` INTEGER NOT NULL, `shortDescription` TEXT, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `latest_video_id` INTEGER, `latest_video_status` TEXT, `latest_video_scheduledAt` INTEGER, PRIMARY KEY(`id`))");
        // preorder_enabled is the only NOT NULL column outside the id, timestamps and itemsCount.
        // The skus_* and tier_* columns are nullable groups, so a product can lack store SKUs or a
        // tier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `pageUrl` TEXT, `siteId` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `rentalAccessPeriodInSeconds` INTEGER, `trailerVideoId` INTEGER, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `preorder_enabled` INTEGER NOT NULL, `preorder_releaseDate` INTEGER, `skus_googlePurchase` TEXT, `skus_googleRental` TEXT, `skus_amazonPurchase` TEXT, `skus_amazonRental` TEXT, `tier_level` INTEGER, `tier_free` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by productId alone, so at most one purchase row exists per product. No foreign key
        // ties it to products.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`productId` INTEGER NOT NULL, `expiresAt` INTEGER, `purchaseType` TEXT, `purchasedAt` INTEGER, `access` TEXT, `source` TEXT, PRIMARY KEY(`productId`))");
        // Room's own bookkeeping table. It holds a single row with the schema identity hash and is
        // not listed in the invalidation tracker or cleared by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the single row instead of adding one. The
        // hash here must equal the identity hash passed to RoomOpenHelper, or the next open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ada9ee9aacfc835024466616c8cb0da8')");
      }

      // Used by RoomOpenHelper only for a destructive migration, which drops all seven tables
      // before createAllTables rebuilds them. All cached rows are lost; room_master_table is left
      // in place and its hash is rewritten afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `collections`");
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `video_files`");
        _db.execSQL("DROP TABLE IF EXISTS `item_relationships`");
        _db.execSQL("DROP TABLE IF EXISTS `live_events`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `purchases`");
        // mCallbacks holds the callbacks given to the Room builder and is null when none were
        // added. Each one is told after the drop so it can react to the data loss.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the finished schema. It only
      // forwards the event; the tables themselves are created elsewhere.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the identity check. Order matters: the database reference and
      // foreign key setting must be in place before the invalidation tracker and the callbacks use
      // the connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class, which Room's query paths read from.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection. Without this line the
        // cascade from videos to video_files would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's change-tracking state on this connection, so writes to the seven
        // watched tables can be detected.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration steps. It removes full-text-search sync triggers so migrations
      // can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra runs after migrations; RoomOpenHelper still validates the schema and updates
      // the identity hash on its own.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks that the tables on disk have exactly the shape the entities expect. RoomOpenHelper
      // calls it after migrations and when opening a pre-filled file. Tables are checked in a
      // fixed order, and the first mismatch returns a failure naming that table, with the expected
      // and actual shapes; later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the column count: twenty plain columns plus thirty thumbnail columns
        // gives fifty.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(50);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (1-based, 0 when not part of the key), default value and origin. Here id is the sole key
        // column, at position 1.
        _columnsCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsCollections.put("episodesCount", new TableInfo.Column("episodesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("trailerId", new TableInfo.Column("trailerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("thumbnailType", new TableInfo.Column("thumbnailType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("analyticsTitle", new TableInfo.Column("analyticsTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // No foreign keys or indices are declared for collections, so the table on disk must have
        // none either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(_db, "collections");
        // Equality covers table name, columns, foreign keys and indices. A single renamed column,
        // changed type or flipped nullability makes it fail.
        if (!_infoCollections.equals(_existingCollections)) {
          // The message names the table and its entity class, then prints both shapes;
          // RoomOpenHelper turns an invalid result into an exception carrying this text.
          return new RoomOpenHelper.ValidationResult(false, "collections(tv.vhx.api.models.collection.Collection).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // Nineteen plain columns, thirty thumbnail columns and seconds add up to the capacity of
        // fifty.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(50);
        _columnsVideos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is at primary key position 1, which matches PRIMARY KEY(`id`) in the create statement
        // even though the column sits third.
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // seconds is declared last and NOT NULL, matching its place at the end of the create
        // statement; every stored video needs a value.
        _columnsVideos.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The videos table has no outgoing foreign keys. The link runs the other way, from
        // video_files.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(tv.vhx.api.models.video.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Fifteen columns, with only id and videoId required.
        final HashMap<String, TableInfo.Column> _columnsVideoFiles = new HashMap<String, TableInfo.Column>(15);
        _columnsVideoFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // videoId is NOT NULL, so every file row must belong to some video; with enforcement on,
        // that video must exist.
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
        // Capacity one, for the single link from video_files to videos.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFiles = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They must match the create statement: CASCADE on delete,
        // NO ACTION on update, videoId pointing at id.
        _foreignKeysVideoFiles.add(new TableInfo.ForeignKey("videos", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVideoFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoFiles = new TableInfo("video_files", _columnsVideoFiles, _foreignKeysVideoFiles, _indicesVideoFiles);
        final TableInfo _existingVideoFiles = TableInfo.read(_db, "video_files");
        if (!_infoVideoFiles.equals(_existingVideoFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "video_files(tv.vhx.api.models.video.VideoFile).\n"
                  + " Expected:\n" + _infoVideoFiles + "\n"
                  + " Found:\n" + _existingVideoFiles);
        }
        // Five columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsItemRelationships = new HashMap<String, TableInfo.Column>(5);
        // parent_id is key position 1, parent_type is 2 and child_position is 3, matching the
        // order inside PRIMARY KEY in the create statement; swapping any two positions would fail
        // the check.
        _columnsItemRelationships.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // child_id has key position 0, so it is outside the key and the same child may appear
        // under many parents or slots.
        _columnsItemRelationships.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("parent_type", new TableInfo.Column("parent_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("child_type", new TableInfo.Column("child_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemRelationships.put("child_position", new TableInfo.Column("child_position", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // With no foreign keys or indices, deleting a collection or video leaves its relationship
        // rows in place unless other code removes them.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemRelationships = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemRelationships = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemRelationships = new TableInfo("item_relationships", _columnsItemRelationships, _foreignKeysItemRelationships, _indicesItemRelationships);
        final TableInfo _existingItemRelationships = TableInfo.read(_db, "item_relationships");
        if (!_infoItemRelationships.equals(_existingItemRelationships)) {
          return new RoomOpenHelper.ValidationResult(false, "item_relationships(tv.vhx.api.models.item.ItemRelationship).\n"
                  + " Expected:\n" + _infoItemRelationships + "\n"
                  + " Found:\n" + _existingItemRelationships);
        }
        // Capacity forty-eight: fifteen plain columns, thirty thumbnail columns and three
        // latest_video_* columns.
        final HashMap<String, TableInfo.Column> _columnsLiveEvents = new HashMap<String, TableInfo.Column>(48);
        _columnsLiveEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // title is required here, as in collections, while videos allows it to be null.
        _columnsLiveEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("canonicalCollectionId", new TableInfo.Column("canonicalCollectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("productIds", new TableInfo.Column("productIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_9_small", new TableInfo.Column("thumbnails_16_9_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_9_medium", new TableInfo.Column("thumbnails_16_9_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_9_large", new TableInfo.Column("thumbnails_16_9_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_9_source", new TableInfo.Column("thumbnails_16_9_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_9_blurred", new TableInfo.Column("thumbnails_16_9_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_1_1_small", new TableInfo.Column("thumbnails_1_1_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_1_1_medium", new TableInfo.Column("thumbnails_1_1_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_1_1_large", new TableInfo.Column("thumbnails_1_1_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_1_1_source", new TableInfo.Column("thumbnails_1_1_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_1_1_blurred", new TableInfo.Column("thumbnails_1_1_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_small", new TableInfo.Column("thumbnails_2_3_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_medium", new TableInfo.Column("thumbnails_2_3_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_large", new TableInfo.Column("thumbnails_2_3_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_source", new TableInfo.Column("thumbnails_2_3_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_blurred", new TableInfo.Column("thumbnails_2_3_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_6_small", new TableInfo.Column("thumbnails_16_6_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_6_medium", new TableInfo.Column("thumbnails_16_6_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_6_large", new TableInfo.Column("thumbnails_16_6_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_6_source", new TableInfo.Column("thumbnails_16_6_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_6_blurred", new TableInfo.Column("thumbnails_16_6_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_14_small", new TableInfo.Column("thumbnails_16_14_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_14_medium", new TableInfo.Column("thumbnails_16_14_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_14_large", new TableInfo.Column("thumbnails_16_14_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_14_source", new TableInfo.Column("thumbnails_16_14_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_16_14_blurred", new TableInfo.Column("thumbnails_16_14_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_featured_small", new TableInfo.Column("thumbnails_2_3_featured_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_featured_medium", new TableInfo.Column("thumbnails_2_3_featured_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_featured_large", new TableInfo.Column("thumbnails_2_3_featured_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_featured_source", new TableInfo.Column("thumbnails_2_3_featured_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("thumbnails_2_3_featured_blurred", new TableInfo.Column("thumbnails_2_3_featured_blurred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three latest_video_* columns are nullable as a group, so an event with no latest
        // video stores nulls in all three.
        _columnsLiveEvents.put("latest_video_id", new TableInfo.Column("latest_video_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("latest_video_status", new TableInfo.Column("latest_video_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveEvents.put("latest_video_scheduledAt", new TableInfo.Column("latest_video_scheduledAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys, so latest_video_id is not checked against the videos table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveEvents = new TableInfo("live_events", _columnsLiveEvents, _foreignKeysLiveEvents, _indicesLiveEvents);
        final TableInfo _existingLiveEvents = TableInfo.read(_db, "live_events");
        if (!_infoLiveEvents.equals(_existingLiveEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "live_events(tv.vhx.api.models.live.LiveEvent).\n"
                  + " Expected:\n" + _infoLiveEvents + "\n"
                  + " Found:\n" + _existingLiveEvents);
        }
        // Capacity forty-eight: ten plain columns, thirty thumbnail columns, two preorder, four
        // SKU and two tier columns.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(48);
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike collections and live_events, a product's title may be null.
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
        // preorder_enabled must be present even when no release date is set; preorder_releaseDate
        // next to it is nullable.
        _columnsProducts.put("preorder_enabled", new TableInfo.Column("preorder_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("preorder_releaseDate", new TableInfo.Column("preorder_releaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_googlePurchase", new TableInfo.Column("skus_googlePurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_googleRental", new TableInfo.Column("skus_googleRental", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_amazonPurchase", new TableInfo.Column("skus_amazonPurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("skus_amazonRental", new TableInfo.Column("skus_amazonRental", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tier_level and tier_free are both nullable, so a product without a tier stores nulls in
        // both.
        _columnsProducts.put("tier_level", new TableInfo.Column("tier_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("tier_free", new TableInfo.Column("tier_free", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys, so trailerVideoId is not checked against videos.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(tv.vhx.api.models.product.OTTProduct).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Six columns; only productId is required.
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(6);
        // productId is the whole primary key, so inserting a second purchase for the same product
        // collides with the first row.
        _columnsPurchases.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("purchaseType", new TableInfo.Column("purchaseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("purchasedAt", new TableInfo.Column("purchasedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // purchases has no foreign key to products, so the two tables can be cleared or filled in
        // any order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(_db, "purchases");
        if (!_infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "purchases(tv.vhx.api.models.product.PurchaseInfo).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        // Reached only when all seven tables matched; the open or migration then goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ada9ee9aacfc835024466616c8cb0da8", "4a404e36d4f142b4469d72e6aad30f0c");
    // Combines the app context, the file name from the Room builder and the callback above. A null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the concrete SQLite helper can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records writes to the listed tables, so reads built on them can be
  // re-run when those tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views; every
    // tracked name is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All seven entity tables are watched. A new table must be added here, or reads built on it
    // will not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collections","videos","video_files","item_relationships","live_events","products","purchases");
  }

  // Deletes every row from all seven tables while keeping the schema and room_master_table. It
  // then checkpoints the write-ahead log and vacuums, so the file shrinks when no outer
  // transaction is open.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries, because
    // deleting and vacuuming can block for long.
    super.assertNotMainThread();
    // Uses the writable connection because every statement below changes data or file layout.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Older versions cannot defer foreign key checks, so they are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a foreign_keys change inside a transaction, so on older versions
      // enforcement must be switched off before the transaction begins.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All seven deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks to commit time. SQLite resets this setting at the end of each
        // transaction, so it is set after beginning and never switched back.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Delete order does not need to follow the foreign key. With checks deferred or disabled,
      // removing videos before video_files does not fail, because both tables are empty by commit.
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `video_files`");
      _db.execSQL("DELETE FROM `item_relationships`");
      _db.execSQL("DELETE FROM `live_events`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `purchases`");
      // Marks the transaction to commit. If any delete throws, this line is skipped and
      // endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Turns enforcement back on outside the transaction, where the change takes effect, so
        // later writes cascade again on older versions.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint returns a result row, so it goes through query and the cursor is closed at
      // once to release it. A full checkpoint moves logged pages into the main file before the
      // vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above leaves it active, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses this
  // map to check that the converters given to the builder cover them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CollectionDao_Impl reports its own converter list, so this map needs no change when a DAO's
    // converters change.
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemRelationshipDao.class, ItemRelationshipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoFileDao.class, VideoFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveEventDao.class, LiveEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder does not need to receive any auto-migration spec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every schema version change must come from migrations added to the
  // builder or from destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The fast path reads the volatile field without locking; only the
  // first callers take the lock on this database object, and each caller gets the same instance
  // afterwards.
  @Override
  public CollectionDao collections() {
    // Once set, the field never goes back to null, so a non-null read can be returned without
    // locking.
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      // Locking on this makes racing first callers wait in turn, so only one DAO is ever built.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  // Same lazy, one-instance pattern as collections(), guarding _videoDao.
  @Override
  public VideoDao videos() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Same lazy, one-instance pattern, guarding _itemRelationshipDao.
  @Override
  public ItemRelationshipDao items() {
    if (_itemRelationshipDao != null) {
      return _itemRelationshipDao;
    } else {
      synchronized(this) {
        if(_itemRelationshipDao == null) {
          _itemRelationshipDao = new ItemRelationshipDao_Impl(this);
        }
        return _itemRelationshipDao;
      }
    }
  }

  // Same lazy, one-instance pattern, guarding _videoFileDao.
  @Override
  public VideoFileDao videoFiles() {
    if (_videoFileDao != null) {
      return _videoFileDao;
    } else {
      synchronized(this) {
        if(_videoFileDao == null) {
          _videoFileDao = new VideoFileDao_Impl(this);
        }
        return _videoFileDao;
      }
    }
  }

  // Same lazy, one-instance pattern, guarding _liveEventDao.
  @Override
  public LiveEventDao liveEvents() {
    if (_liveEventDao != null) {
      return _liveEventDao;
    } else {
      synchronized(this) {
        if(_liveEventDao == null) {
          _liveEventDao = new LiveEventDao_Impl(this);
        }
        return _liveEventDao;
      }
    }
  }

  // Same lazy, one-instance pattern, guarding _productDao.
  @Override
  public ProductDao products() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy, one-instance pattern, guarding _purchaseDao; every caller shares the instance that
  // holds this database.
  @Override
  public PurchaseDao purchases() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
