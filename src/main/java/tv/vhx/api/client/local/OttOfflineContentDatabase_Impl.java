/*
 * Defines the on-device SQLite schema for five tables (playback positions, downloaded videos,
 * subtitle tracks, and two analytics event queues) and serves one lazily built data-access object
 * per table. createOpenHelper hands Room a RoomOpenHelper whose delegate creates, drops, validates
 * and opens that schema, and createInvalidationTracker tells Room which table names can be
 * observed. The DDL in createAllTables, the expected TableInfo in onValidateSchema, the tracked
 * table list and the DELETE list in clearAllTables all name the same five tables and must change
 * together. DAO accessors share this instance's monitor and volatile fields, so each DAO is built
 * at most once per database object.
 */
package tv.vhx.api.client.local;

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

import tv.vhx.api.analytics.local.AnalyticsPlatformEventDao;
import tv.vhx.api.analytics.local.AnalyticsPlatformEventDao_Impl;
import tv.vhx.api.analytics.local.AnalyticsVideoEventDao;
import tv.vhx.api.analytics.local.AnalyticsVideoEventDao_Impl;
import tv.vhx.api.client.local.video.OfflineVideoDao;
import tv.vhx.api.client.local.video.OfflineVideoDao_Impl;
import tv.vhx.api.client.local.video.playstate.PlayStateDao;
import tv.vhx.api.client.local.video.playstate.PlayStateDao_Impl;
import tv.vhx.api.client.local.video.subtitle.ApiTextTrackDao;
import tv.vhx.api.client.local.video.subtitle.ApiTextTrackDao_Impl;

/**
 * Concrete database for the abstract OttOfflineContentDatabase; everything here is either a schema
 * hook Room calls while opening the file or an accessor the app calls afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OttOfflineContentDatabase_Impl extends OttOfflineContentDatabase {
  // Cached DAO, written only inside playStates() under the lock on this; volatile makes the
  // unlocked first read see a fully built object. Each of the five cache fields follows the same
  // rule.
  private volatile PlayStateDao _playStateDao;

  // Cached DAO filled by offlineVideos(); null until its first call.
  private volatile OfflineVideoDao _offlineVideoDao;

  // Cached DAO filled by apiTextTracks(); null until its first call.
  private volatile ApiTextTrackDao _apiTextTrackDao;

  // Cached DAO filled by analyticsVideoEvents(); null until its first call.
  private volatile AnalyticsVideoEventDao _analyticsVideoEventDao;

  // Cached DAO filled by analyticsPlatformEvents(); null until its first call.
  private volatile AnalyticsPlatformEventDao _analyticsPlatformEventDao;

  // Builds the low-level open helper Room uses for every connection, wiring in the callback that
  // creates, validates and opens the schema; Room calls this once while setting up the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 is handed to RoomOpenHelper, which compares it with the file's stored
    // version to decide between creating, migrating, or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file has no schema yet; every statement uses IF NOT EXISTS, so a
      // repeated call leaves existing tables and rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // videoId is the primary key, so the table holds at most one play position per video.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_states` (`videoId` INTEGER NOT NULL, `timeCodeInSeconds` INTEGER NOT NULL, `durationInSeconds` INTEGER NOT NULL, `platform` TEXT, `timestamp` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // Of the 52 columns, 30 hold thumbnail values: six groups (16_9, 1_1, 2_3, 16_6, 16_14,
        // 2_3_featured) times five variants (small, medium, large, source, blurred), all nullable
        // TEXT. title and the integer columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_videos` (`id` INTEGER NOT NULL, `parentName` TEXT, `licenseUrl` TEXT, `drmExpirationDate` INTEGER NOT NULL, `downloadOrder` INTEGER NOT NULL, `offlineLicenseId` BLOB, `path` TEXT, `downloadId` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `description` TEXT, `shortDescription` TEXT, `pageUrl` TEXT, `title` TEXT NOT NULL, `commentsEnabled` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `slug` TEXT, `productIds` TEXT, `canonicalCollectionId` INTEGER NOT NULL, `metadata` TEXT, `thumbnails_16_9_small` TEXT, `thumbnails_16_9_medium` TEXT, `thumbnails_16_9_large` TEXT, `thumbnails_16_9_source` TEXT, `thumbnails_16_9_blurred` TEXT, `thumbnails_1_1_small` TEXT, `thumbnails_1_1_medium` TEXT, `thumbnails_1_1_large` TEXT, `thumbnails_1_1_source` TEXT, `thumbnails_1_1_blurred` TEXT, `thumbnails_2_3_small` TEXT, `thumbnails_2_3_medium` TEXT, `thumbnails_2_3_large` TEXT, `thumbnails_2_3_source` TEXT, `thumbnails_2_3_blurred` TEXT, `thumbnails_16_6_small` TEXT, `thumbnails_16_6_medium` TEXT, `thumbnails_16_6_large` TEXT, `thumbnails_16_6_source` TEXT, `thumbnails_16_6_blurred` TEXT, `thumbnails_16_14_small` TEXT, `thumbnails_16_14_medium` TEXT, `thumbnails_16_14_large` TEXT, `thumbnails_16_14_source` TEXT, `thumbnails_16_14_blurred` TEXT, `thumbnails_2_3_featured_small` TEXT, `thumbnails_2_3_featured_medium` TEXT, `thumbnails_2_3_featured_large` TEXT, `thumbnails_2_3_featured_source` TEXT, `thumbnails_2_3_featured_blurred` TEXT, `seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Tracks are keyed on vttUrl rather than on the video, so one videoId can own many rows,
        // one per track URL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_text_tracks` (`vttUrl` TEXT NOT NULL, `label` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `type` TEXT, `videoId` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `path` TEXT, `sampleMimeType` TEXT NOT NULL, PRIMARY KEY(`vttUrl`))");
        // Non-unique index so lookups and deletes by videoId avoid a full scan; onValidateSchema
        // expects exactly this index name, column and ASC order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_api_text_tracks_videoId` ON `api_text_tracks` (`videoId`)");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted, because the counter lives in sqlite_sequence. Most context columns are
        // nullable, while device, session and player-state columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `userId` TEXT, `userEmail` TEXT, `deviceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `device` TEXT NOT NULL, `platform` TEXT NOT NULL, `platformVersion` TEXT NOT NULL, `seconds` INTEGER, `videoId` INTEGER, `videoTitle` TEXT, `collectionId` INTEGER, `collectionTitle` TEXT, `currentSrc` TEXT NOT NULL, `currentType` TEXT NOT NULL, `currentSubtitle` TEXT NOT NULL, `timecode` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isDrm` INTEGER NOT NULL, `isFullscreen` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isTrailer` INTEGER NOT NULL, `isChromecast` INTEGER NOT NULL, `productId` INTEGER, `siteId` INTEGER)");
        // Shares its first twelve columns with video_events, then adds view and searchQuery and
        // drops the player-state columns; ids follow the same AUTOINCREMENT rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `platform_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `userId` TEXT, `userEmail` TEXT, `deviceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `device` TEXT NOT NULL, `platform` TEXT NOT NULL, `platformVersion` TEXT NOT NULL, `view` TEXT, `productId` INTEGER, `siteId` INTEGER, `videoId` INTEGER, `videoTitle` TEXT, `collectionId` INTEGER, `collectionTitle` TEXT, `searchQuery` TEXT)");
        // Room's bookkeeping table holds a single row with the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key keeps exactly one row, so a repeated run
        // overwrites instead of duplicating. The stored string must equal the first hash given to
        // RoomOpenHelper, or later opens will not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45246a762df71985b89280ae80ae9a41')");
      }

      // Called by Room when it falls back to destructive migration: all five tables are dropped,
      // then every registered callback is told so it can react before the tables are created
      // again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `play_states`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `api_text_tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `video_events`");
        _db.execSQL("DROP TABLE IF EXISTS `platform_events`");
        // mCallbacks holds the builder's callbacks and may be null when none were added, hence the
        // guard; the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into tables that
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle before any callback runs, so a callback that calls back into this
        // database finds it open.
        mDatabase = _db;
        // Sets up Room's change tracking on this connection before callbacks run; reversing the
        // order would let early callback writes go unseen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes full-text-search sync triggers through Room's
      // helper so migrations can alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the schema found on disk with the schema this class expects, table by table in a
      // fixed order, and returns at the first mismatch, so later tables are not checked once one
      // fails. A failure result carries a text with the expected and found table descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, declared type, NOT NULL flag, position in the primary
        // key (0 when the column is not in it), default value (null, since no DEFAULT is
        // declared), and origin. For example, videoId is INTEGER, NOT NULL, key position 1,
        // matching PRIMARY KEY(`videoId`) in the DDL.
        final HashMap<String, TableInfo.Column> _columnsPlayStates = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayStates.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("timeCodeInSeconds", new TableInfo.Column("timeCodeInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayStates.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices; an extra index added
        // on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayStates = new TableInfo("play_states", _columnsPlayStates, _foreignKeysPlayStates, _indicesPlayStates);
        // Reads the real column, foreign key and index layout of play_states from the open file.
        final TableInfo _existingPlayStates = TableInfo.read(_db, "play_states");
        // TableInfo equality covers columns, foreign keys and indices, so a single mismatch, such
        // as a column turning nullable, fails validation.
        if (!_infoPlayStates.equals(_existingPlayStates)) {
          // The message names the table and its entity class, then prints both layouts so the
          // difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "play_states(tv.vhx.api.models.video.playstate.PlayState).\n"
                  + " Expected:\n" + _infoPlayStates + "\n"
                  + " Found:\n" + _existingPlayStates);
        }
        // The initial capacity of 52 equals the column count: 22 plain columns plus 30 thumbnail
        // columns.
        final HashMap<String, TableInfo.Column> _columnsOfflineVideos = new HashMap<String, TableInfo.Column>(52);
        // id is the only key column, so re-storing the same id targets the same row.
        _columnsOfflineVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("licenseUrl", new TableInfo.Column("licenseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("drmExpirationDate", new TableInfo.Column("drmExpirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("downloadOrder", new TableInfo.Column("downloadOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only BLOB column in the schema, nullable like the DDL.
        _columnsOfflineVideos.put("offlineLicenseId", new TableInfo.Column("offlineLicenseId", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("currentBytes", new TableInfo.Column("currentBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // title is the only NOT NULL text column in this table; a DDL change here must be
        // mirrored, or validation fails on every open.
        _columnsOfflineVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineVideos.put("productIds", new TableInfo.Column("productIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // The last column is seconds, INTEGER NOT NULL, matching the end of the DDL column list.
        _columnsOfflineVideos.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineVideos = new TableInfo("offline_videos", _columnsOfflineVideos, _foreignKeysOfflineVideos, _indicesOfflineVideos);
        final TableInfo _existingOfflineVideos = TableInfo.read(_db, "offline_videos");
        if (!_infoOfflineVideos.equals(_existingOfflineVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_videos(tv.vhx.api.models.video.OfflineVideo).\n"
                  + " Expected:\n" + _infoOfflineVideos + "\n"
                  + " Found:\n" + _existingOfflineVideos);
        }
        // Eight columns; the key is the text column vttUrl, not an integer id.
        final HashMap<String, TableInfo.Column> _columnsApiTextTracks = new HashMap<String, TableInfo.Column>(8);
        // TEXT primary key with key position 1, matching PRIMARY KEY(`vttUrl`).
        _columnsApiTextTracks.put("vttUrl", new TableInfo.Column("vttUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTextTracks.put("sampleMimeType", new TableInfo.Column("sampleMimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTextTracks = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because exactly one index is expected for this table.
        final HashSet<TableInfo.Index> _indicesApiTextTracks = new HashSet<TableInfo.Index>(1);
        // Expected index: name, unique flag false, the indexed column list, and its sort order
        // list; all four must match the index created in createAllTables.
        _indicesApiTextTracks.add(new TableInfo.Index("index_api_text_tracks_videoId", false, Arrays.asList("videoId"), Arrays.asList("ASC")));
        final TableInfo _infoApiTextTracks = new TableInfo("api_text_tracks", _columnsApiTextTracks, _foreignKeysApiTextTracks, _indicesApiTextTracks);
        final TableInfo _existingApiTextTracks = TableInfo.read(_db, "api_text_tracks");
        if (!_infoApiTextTracks.equals(_existingApiTextTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "api_text_tracks(tv.vhx.api.models.video.ApiTextTrack).\n"
                  + " Expected:\n" + _infoApiTextTracks + "\n"
                  + " Found:\n" + _existingApiTextTracks);
        }
        // Twenty-nine columns; the nullable ones (userId, userEmail, seconds, videoId, videoTitle,
        // collectionId, collectionTitle, productId, siteId) line up with the columns lacking NOT
        // NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsVideoEvents = new HashMap<String, TableInfo.Column>(29);
        // For an AUTOINCREMENT key the expected shape is still INTEGER, NOT NULL, key position 1;
        // the AUTOINCREMENT keyword itself is not part of this comparison.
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
        // seconds is nullable here, while the column of the same name in offline_videos is NOT
        // NULL.
        _columnsVideoEvents.put("seconds", new TableInfo.Column("seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("collectionTitle", new TableInfo.Column("collectionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("currentSrc", new TableInfo.Column("currentSrc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("currentType", new TableInfo.Column("currentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("currentSubtitle", new TableInfo.Column("currentSubtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("timecode", new TableInfo.Column("timecode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEvents.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        final TableInfo _existingVideoEvents = TableInfo.read(_db, "video_events");
        if (!_infoVideoEvents.equals(_existingVideoEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "video_events(tv.vhx.api.analytics.models.AnalyticsVideoEvent).\n"
                  + " Expected:\n" + _infoVideoEvents + "\n"
                  + " Found:\n" + _existingVideoEvents);
        }
        // Twenty columns; this is the last table checked, so reaching its end means all five
        // matched.
        final HashMap<String, TableInfo.Column> _columnsPlatformEvents = new HashMap<String, TableInfo.Column>(20);
        _columnsPlatformEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platformId", new TableInfo.Column("platformId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEvents.put("platformVersion", new TableInfo.Column("platformVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // view and searchQuery appear only in this event table.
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
        final TableInfo _existingPlatformEvents = TableInfo.read(_db, "platform_events");
        if (!_infoPlatformEvents.equals(_existingPlatformEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "platform_events(tv.vhx.api.analytics.models.AnalyticsPlatformEvent).\n"
                  + " Expected:\n" + _infoPlatformEvents + "\n"
                  + " Found:\n" + _existingPlatformEvents);
        }
        // Reached only when all five tables match; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "45246a762df71985b89280ae80ae9a41", "dfea5bf2388592d872b3a30b29951a28");
    // Builds the open-helper configuration from the app context, the database file name and the
    // callback above; with a null name the platform helper keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the actual SQLite helper implementation
    // is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers; a name outside these five is rejected when an
  // observer registers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is backed by a full-text shadow table and no database view is
    // declared, so nothing needs remapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "play_states","offline_videos","api_text_tracks","video_events","platform_events");
  }

  // Deletes every row in all five tables inside one transaction, then checkpoints the write-ahead
  // log and compacts the file. It must not be called on the main thread, and the assertion at its
  // start enforces that.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Gets the writable handle before the transaction starts, so the finally block can still use
    // it after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting rows does not reset the AUTOINCREMENT counters of the two event tables, so new
      // events keep receiving higher ids.
      _db.execSQL("DELETE FROM `play_states`");
      _db.execSQL("DELETE FROM `offline_videos`");
      _db.execSQL("DELETE FROM `api_text_tracks`");
      _db.execSQL("DELETE FROM `video_events`");
      _db.execSQL("DELETE FROM `platform_events`");
      // Marks the transaction for commit; if any DELETE throws, this is skipped, and
      // endTransaction rolls back all five deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded, committing only when it was marked
      // successful.
      super.endTransaction();
      // A FULL checkpoint copies logged pages back into the main file so the VACUUM below can
      // shrink it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction,
      // such as one opened by a caller, is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs, so Room can
  // check at build time that the database supplies each of them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayStateDao.class, PlayStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineVideoDao.class, OfflineVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApiTextTrackDao.class, ApiTextTrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsVideoEventDao.class, AnalyticsVideoEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsPlatformEventDao.class, AnalyticsPlatformEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty mutable set: the database declares no auto-migration spec classes.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so the spec map argument is never read and an empty list is
  // returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the fast path reads the volatile field without locking; only the
  // first callers take the lock, and the second null check inside it stops two threads from each
  // building a DAO. The four accessors below use the same pattern.
  @Override
  public PlayStateDao playStates() {
    if (_playStateDao != null) {
      return _playStateDao;
    } else {
      synchronized(this) {
        if(_playStateDao == null) {
          // The DAO receives this database and runs its queries through it.
          _playStateDao = new PlayStateDao_Impl(this);
        }
        return _playStateDao;
      }
    }
  }

  // Same lazy pattern, for offline video rows.
  @Override
  public OfflineVideoDao offlineVideos() {
    if (_offlineVideoDao != null) {
      return _offlineVideoDao;
    } else {
      synchronized(this) {
        if(_offlineVideoDao == null) {
          _offlineVideoDao = new OfflineVideoDao_Impl(this);
        }
        return _offlineVideoDao;
      }
    }
  }

  // Same lazy pattern, for subtitle track rows.
  @Override
  public ApiTextTrackDao apiTextTracks() {
    if (_apiTextTrackDao != null) {
      return _apiTextTrackDao;
    } else {
      synchronized(this) {
        if(_apiTextTrackDao == null) {
          _apiTextTrackDao = new ApiTextTrackDao_Impl(this);
        }
        return _apiTextTrackDao;
      }
    }
  }

  // Same lazy pattern, for queued video analytics events.
  @Override
  public AnalyticsVideoEventDao analyticsVideoEvents() {
    if (_analyticsVideoEventDao != null) {
      return _analyticsVideoEventDao;
    } else {
      synchronized(this) {
        if(_analyticsVideoEventDao == null) {
          _analyticsVideoEventDao = new AnalyticsVideoEventDao_Impl(this);
        }
        return _analyticsVideoEventDao;
      }
    }
  }

  // Same lazy pattern, for queued platform analytics events; every accessor locks on this, so
  // concurrent first calls to different accessors wait on one another.
  @Override
  public AnalyticsPlatformEventDao analyticsPlatformEvents() {
    if (_analyticsPlatformEventDao != null) {
      return _analyticsPlatformEventDao;
    } else {
      synchronized(this) {
        if(_analyticsPlatformEventDao == null) {
          _analyticsPlatformEventDao = new AnalyticsPlatformEventDao_Impl(this);
        }
        return _analyticsPlatformEventDao;
      }
    }
  }
}
