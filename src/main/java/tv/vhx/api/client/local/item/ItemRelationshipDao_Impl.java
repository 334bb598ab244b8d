/*
 * Keeps parent-to-child links in the item_relationships table and reads a parent's children back
 * as full content objects. Each link holds a parent id and type, a child id and type, and a child
 * position. save, delete and deleteAll change links inside a transaction, using statements that
 * are compiled once and reused across calls. The four list readers pick one parent's links, join
 * them to one content table chosen by child_type (0 videos, 1 collections, 2 products, 3 live
 * events), sort them by child_position and rebuild each row into an object paired with its
 * position. contains and count report how many links match; contains does so lazily through an
 * RxJava Single. Every method shares the one RoomDatabase given to the constructor and the
 * converter objects held in fields.
 */
package tv.vhx.api.client.local.item;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vimeo.player.ott.models.Thumbnail;
import com.vimeo.player.ott.models.video.Duration;
import com.vimeo.player.ott.models.video.LiveStatus;
import com.vimeo.player.ott.models.video.metadata.Metadata;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import tv.vhx.api.models.DateTypeConverter;
import tv.vhx.api.models.LongListTypeConverter;
import tv.vhx.api.models.MetadataTypeConverter;
import tv.vhx.api.models.ThumbnailsImp;
import tv.vhx.api.models.collection.Collection;
import tv.vhx.api.models.collection.CollectionType;
import tv.vhx.api.models.collection.ThumbnailType;
import tv.vhx.api.models.item.ItemRelationship;
import tv.vhx.api.models.live.LiveEvent;
import tv.vhx.api.models.product.OTTProduct;
import tv.vhx.api.models.video.Video;

/**
 * Silences unchecked and deprecation warnings for the whole class, so warnings from new code added
 * anywhere in this class will not appear either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemRelationshipDao_Impl implements ItemRelationshipDao {
  // The single database every statement and query here runs on. The insertion adapter and both
  // shared statements are bound to it in the constructor, so all methods share its transactions
  // and connection handling.
  private final RoomDatabase __db;

  // Wraps the INSERT OR REPLACE text and the binding of an ItemRelationship's five fields. save
  // passes its whole array to it, so each element is one execution of the same compiled statement
  // inside save's transaction.
  private final EntityInsertionAdapter<ItemRelationship> __insertionAdapterOfItemRelationship;

  // One DateTypeConverter shared by every read that turns a stored long into a Date: createdAt and
  // updatedAt of all four content types, plus scheduledAt, preorder_releaseDate and
  // latest_video_scheduledAt.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  // Maps the collections table's type text to a CollectionType; collectionItems is its only user
  // in this class.
  private final CollectionType.Converter __converter = new CollectionType.Converter();

  // Maps the collections table's thumbnailType text to a ThumbnailType. It is a separate object
  // from __converter because it produces a different enum type; collectionItems is its only user.
  private final ThumbnailType.Converter __converter_1 = new ThumbnailType.Converter();

  // Turns the metadata text column into a Metadata object when videos and live events are read.
  private final MetadataTypeConverter __metadataTypeConverter = new MetadataTypeConverter();

  // Turns the productIds text column into a List<Long> when videos and live events are read.
  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  // The reusable DELETE for one exact link. delete acquires it, binds four values, runs it and
  // releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The reusable DELETE for every link under one parent. deleteAll acquires it, binds two values
  // and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Binds the insertion adapter and both shared delete statements to the given database. Each
  // anonymous class only supplies SQL text through createQuery, and the statement itself is built
  // from that text.
  public ItemRelationshipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemRelationship = new EntityInsertionAdapter<ItemRelationship>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders fix the order in which bind must fill values: parent_id, child_id,
        // parent_type, child_type, child_position. With OR REPLACE, a row that would break a
        // unique or primary key constraint of the table replaces the row it clashes with, and no
        // error is raised.
        return "INSERT OR REPLACE INTO `item_relationships` (`parent_id`,`child_id`,`parent_type`,`child_type`,`child_position`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRelationship value) {
        // SQLite parameter slots start at 1. Each field is widened to long, so the type and
        // position fields are stored as integers just like the ids. For example, child_position 3
        // is bound as 3L in slot 5.
        stmt.bindLong(1, value.getParentId());
        stmt.bindLong(2, value.getChildId());
        stmt.bindLong(3, value.getParentType());
        stmt.bindLong(4, value.getChildType());
        stmt.bindLong(5, value.getChildPosition());
      }
    };
    // The placeholders run parent_id, parent_type, child_id, child_type, which is also the order
    // of delete's parameter list. delete binds the values in that order. The newlines and
    // indentation inside the SQL text do not change what SQLite executes.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM item_relationships\n        WHERE parent_id = ? AND parent_type = ?\n        AND child_id = ? AND child_type = ?";
        return _query;
      }
    };
    // Only the parent's id and type are tested, so links of every child_type under that parent
    // match and are removed together.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM item_relationships WHERE parent_id = ? AND parent_type = ?";
        return _query;
      }
    };
  }

  // Stores every given link in one transaction. If any insert throws, setTransactionSuccessful is
  // never reached, so endTransaction rolls back the links already written in this call. Calling it
  // with no arguments opens and commits a transaction that writes nothing.
  @Override
  public void save(final ItemRelationship... relationship) {
    // Room's check that throws when this blocking call would run inside a suspending transaction
    // from a thread that can't join it, rather than letting it block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the bound INSERT once for each array element, in array order. A later
      // element that clashes with an earlier one replaces it under OR REPLACE.
      __insertionAdapterOfItemRelationship.insert(relationship);
      // Must come after the last insert and before endTransaction. Only a transaction marked
      // successful is committed when it ends.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when an insert throws, which leaves
      // the database ready for the next call.
      __db.endTransaction();
    }
  }

  // Removes the one link that matches all four values. A link that does not exist leaves the table
  // unchanged and raises no error. The affected-row count from executeUpdateDelete is dropped, so
  // callers can't tell those two outcomes apart.
  @Override
  public void delete(final long parentId, final int parentType, final long childId,
      final int childType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Values are bound only after acquiring it,
    // and the release in finally gives it back so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Slots follow the WHERE clause: 1 parent_id, 2 parent_type, 3 child_id, 4 child_type. For
    // example, delete(10, 2, 55, 0) removes only the row with parent 10 of type 2 and child 55 of
    // type 0.
    _stmt.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, childId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, childType);
    // The transaction starts after binding, so a bind failure never leaves a transaction open.
    __db.beginTransaction();
    try {
      // Runs the DELETE. Its row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and inside finally, so the statement goes back for reuse on
      // success and on failure. Without it, the shared statement would stay marked as in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes every link of one parent, whatever its child_type. For example, deleteAll(10, 2)
  // clears all of parent 10's children, of any type, in one statement. The SQL deletes only from
  // item_relationships, not from the content tables.
  @Override
  public void deleteAll(final long parentId, final int parentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Slot 1 takes the parent id and slot 2 the parent type, matching the two placeholders in
    // order.
    _stmt.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentType);
    __db.beginTransaction();
    try {
      // A single statement inside a transaction. The finally block ends the transaction and then
      // releases the statement, the same order delete uses.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the parent's links with child_type 1 that have a matching collections row, each as an
  // IndexedCollection holding the rebuilt Collection and its child_position, sorted by position
  // from low to high. Links of other types, and links to a missing collection, are dropped by the
  // inner join. Example: links (child 7, type 1, pos 2), (child 9, type 0, pos 0) and (child 4,
  // type 1, pos 1) give [collection 4 at 1, collection 7 at 2]. It runs synchronously on the
  // calling thread and returns an empty list when nothing matches.
  @Override
  public List<IndexedCollection> collectionItems(final long parentId, final int parentType) {
    // The subquery first narrows item_relationships to one parent. The join condition then carries
    // both the child_type test and the id match, and SELECT * puts the relationship columns and
    // all collections columns into one row. SQL gives no defined order to links that share a
    // child_position.
    final String _sql = "\n        SELECT * FROM (\n        SELECT * FROM item_relationships AS i\n        WHERE i.parent_id = ? AND i.parent_type = ?\n        ) as rel\n        INNER JOIN collections\n        ON rel.child_type = 1 AND collections.id = rel.child_id\n        ORDER BY rel.child_position ASC\n    ";
    // Takes a pooled query object with two argument slots. It goes back to the pool in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 is the parent id and slot 2 the parent type, in the order of the subquery's WHERE
    // clause.
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentType);
    // The same suspending-transaction check the write methods make, done here before the blocking
    // read starts.
    __db.assertNotSuspendingTransaction();
    // false asks for the database's own cursor rather than a copy held in memory, and null means
    // the query can't be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, so renaming a column in the collections
      // table without changing these names makes the first call fail instead of reading the wrong
      // column.
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "child_position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // createdAt and updatedAt hold longs that DateTypeConverter turns into Dates further down.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      // hasFreeVideos and isFeatured are stored as integers and turned into booleans while rows
      // are mapped.
      final int _cursorIndexOfHasFreeVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFreeVideos");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filesCount");
      final int _cursorIndexOfVideosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videosCount");
      final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsCount");
      final int _cursorIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesCount");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
      final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
      final int _cursorIndexOfThumbnailType = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailType");
      final int _cursorIndexOfAnalyticsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticsTitle");
      // This table names its duration column duration_seconds, while the video query reads a
      // column named seconds.
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      // The 30 thumbnail columns form six groups of five (small, medium, large, source, blurred)
      // in the order 16_9, 1_1, 2_3, 16_6, 16_14, 2_3_featured. The _1 to _5 suffixes on the index
      // names follow that order, which must match the argument order of ThumbnailsImp below.
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
      final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
      final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
      final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
      final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
      final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
      final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
      final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
      final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
      final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
      final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
      final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
      final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
      final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
      final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
      final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
      final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
      final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
      final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
      final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
      final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
      final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
      final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
      final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
      final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
      // Sized to the cursor's row count so the list does not grow while it fills. No matching rows
      // gives an empty list, never null.
      final List<IndexedCollection> _result = new ArrayList<IndexedCollection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexedCollection _item;
        final int _tmpChildPosition;
        // child_position comes from the relationship side of the joined row and is read as an int
        // with no null test.
        _tmpChildPosition = _cursor.getInt(_cursorIndexOfChildPosition);
        final Collection _tmpItem;
        final boolean _tmp_20;
        // The Collection becomes null only when all 50 of its columns are NULL: 19 plain fields,
        // the duration, and 30 thumbnail columns. The && chain stops at the first column that is
        // not NULL, so a normal row costs one test. An all-NULL row still yields an
        // IndexedCollection, with a null item.
        _tmp_20 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfHasFreeVideos) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfItemsCount) && _cursor.isNull(_cursorIndexOfFilesCount) && _cursor.isNull(_cursorIndexOfVideosCount) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfEpisodesCount) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfTrailerId) && _cursor.isNull(_cursorIndexOfPageUrl) && _cursor.isNull(_cursorIndexOfThumbnailType) && _cursor.isNull(_cursorIndexOfAnalyticsTitle) && _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
        if (_tmp_20) {
          _tmpItem = null;
        } else {
          final Duration _tmp_21;
          // A Duration exists only when duration_seconds is set. For example, 125 gives new
          // Duration(125), and NULL leaves the duration null even when the other fields are
          // filled.
          if (!_cursor.isNull(_cursorIndexOfDurationSeconds)) {
            final long _tmp_22;
            _tmp_22 = _cursor.getLong(_cursorIndexOfDurationSeconds);
            _tmp_21 = new Duration(_tmp_22);
          } else {
            _tmp_21 = null;
          }
          final ThumbnailsImp _tmp_23;
          final boolean _tmp_24;
          // The thumbnails object as a whole is null only when all 30 thumbnail columns are NULL.
          // This is tested apart from the whole-entity test because a collection can have fields
          // but no images.
          _tmp_24 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
          if (_tmp_24) {
            _tmp_23 = null;
          } else {
            final Thumbnail _tmp_25;
            final boolean _tmp_26;
            // Each of the six Thumbnail slots is null only when its own five columns are NULL; a
            // partly filled group keeps its missing sizes as null. Example: only
            // thumbnails_16_9_small set to "s" gives Thumbnail("s", null, null, null, null) in the
            // first slot.
            _tmp_26 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred);
            if (_tmp_26) {
              _tmp_25 = null;
            } else {
              final String _tmp_27;
              if (_cursor.isNull(_cursorIndexOfSmall)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = _cursor.getString(_cursorIndexOfSmall);
              }
              final String _tmp_28;
              if (_cursor.isNull(_cursorIndexOfMedium)) {
                _tmp_28 = null;
              } else {
                _tmp_28 = _cursor.getString(_cursorIndexOfMedium);
              }
              final String _tmp_29;
              if (_cursor.isNull(_cursorIndexOfLarge)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = _cursor.getString(_cursorIndexOfLarge);
              }
              final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmp_31;
              if (_cursor.isNull(_cursorIndexOfBlurred)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = _cursor.getString(_cursorIndexOfBlurred);
              }
              // The constructor takes small, medium, large, source, blurred in that order. All
              // five are Strings, so swapping two reads would still compile and would silently
              // swap the image sizes.
              _tmp_25 = new Thumbnail(_tmp_27,_tmp_28,_tmp_29,_tmp_30,_tmp_31);
            }
            final Thumbnail _tmp_32;
            final boolean _tmp_33;
            // The 1_1 group, which becomes the second ThumbnailsImp slot, follows the same null
            // rule as the first group.
            _tmp_33 = _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1);
            if (_tmp_33) {
              _tmp_32 = null;
            } else {
              final String _tmp_34;
              if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = _cursor.getString(_cursorIndexOfSmall_1);
              }
              final String _tmp_35;
              if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = _cursor.getString(_cursorIndexOfMedium_1);
              }
              final String _tmp_36;
              if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = _cursor.getString(_cursorIndexOfLarge_1);
              }
              final String _tmp_37;
              if (_cursor.isNull(_cursorIndexOfSource_1)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = _cursor.getString(_cursorIndexOfSource_1);
              }
              final String _tmp_38;
              if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = _cursor.getString(_cursorIndexOfBlurred_1);
              }
              _tmp_32 = new Thumbnail(_tmp_34,_tmp_35,_tmp_36,_tmp_37,_tmp_38);
            }
            final Thumbnail _tmp_39;
            final boolean _tmp_40;
            // The 2_3 group, built for the third slot. A group with only its blurred column set
            // still produces a Thumbnail, with four nulls.
            _tmp_40 = _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2);
            if (_tmp_40) {
              _tmp_39 = null;
            } else {
              final String _tmp_41;
              if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                _tmp_41 = null;
              } else {
                _tmp_41 = _cursor.getString(_cursorIndexOfSmall_2);
              }
              final String _tmp_42;
              if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                _tmp_42 = null;
              } else {
                _tmp_42 = _cursor.getString(_cursorIndexOfMedium_2);
              }
              final String _tmp_43;
              if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                _tmp_43 = null;
              } else {
                _tmp_43 = _cursor.getString(_cursorIndexOfLarge_2);
              }
              final String _tmp_44;
              if (_cursor.isNull(_cursorIndexOfSource_2)) {
                _tmp_44 = null;
              } else {
                _tmp_44 = _cursor.getString(_cursorIndexOfSource_2);
              }
              final String _tmp_45;
              if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                _tmp_45 = null;
              } else {
                _tmp_45 = _cursor.getString(_cursorIndexOfBlurred_2);
              }
              _tmp_39 = new Thumbnail(_tmp_41,_tmp_42,_tmp_43,_tmp_44,_tmp_45);
            }
            final Thumbnail _tmp_46;
            final boolean _tmp_47;
            // The 16_6 group, built for the fourth slot.
            _tmp_47 = _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3);
            if (_tmp_47) {
              _tmp_46 = null;
            } else {
              final String _tmp_48;
              if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                _tmp_48 = null;
              } else {
                _tmp_48 = _cursor.getString(_cursorIndexOfSmall_3);
              }
              final String _tmp_49;
              if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                _tmp_49 = null;
              } else {
                _tmp_49 = _cursor.getString(_cursorIndexOfMedium_3);
              }
              final String _tmp_50;
              if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                _tmp_50 = null;
              } else {
                _tmp_50 = _cursor.getString(_cursorIndexOfLarge_3);
              }
              final String _tmp_51;
              if (_cursor.isNull(_cursorIndexOfSource_3)) {
                _tmp_51 = null;
              } else {
                _tmp_51 = _cursor.getString(_cursorIndexOfSource_3);
              }
              final String _tmp_52;
              if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                _tmp_52 = null;
              } else {
                _tmp_52 = _cursor.getString(_cursorIndexOfBlurred_3);
              }
              _tmp_46 = new Thumbnail(_tmp_48,_tmp_49,_tmp_50,_tmp_51,_tmp_52);
            }
            final Thumbnail _tmp_53;
            final boolean _tmp_54;
            // The 16_14 group, built for the fifth slot.
            _tmp_54 = _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4);
            if (_tmp_54) {
              _tmp_53 = null;
            } else {
              final String _tmp_55;
              if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                _tmp_55 = null;
              } else {
                _tmp_55 = _cursor.getString(_cursorIndexOfSmall_4);
              }
              final String _tmp_56;
              if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                _tmp_56 = null;
              } else {
                _tmp_56 = _cursor.getString(_cursorIndexOfMedium_4);
              }
              final String _tmp_57;
              if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                _tmp_57 = null;
              } else {
                _tmp_57 = _cursor.getString(_cursorIndexOfLarge_4);
              }
              final String _tmp_58;
              if (_cursor.isNull(_cursorIndexOfSource_4)) {
                _tmp_58 = null;
              } else {
                _tmp_58 = _cursor.getString(_cursorIndexOfSource_4);
              }
              final String _tmp_59;
              if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                _tmp_59 = null;
              } else {
                _tmp_59 = _cursor.getString(_cursorIndexOfBlurred_4);
              }
              _tmp_53 = new Thumbnail(_tmp_55,_tmp_56,_tmp_57,_tmp_58,_tmp_59);
            }
            final Thumbnail _tmp_60;
            final boolean _tmp_61;
            // The 2_3_featured group, built for the sixth and last slot.
            _tmp_61 = _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
            if (_tmp_61) {
              _tmp_60 = null;
            } else {
              final String _tmp_62;
              if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                _tmp_62 = null;
              } else {
                _tmp_62 = _cursor.getString(_cursorIndexOfSmall_5);
              }
              final String _tmp_63;
              if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                _tmp_63 = null;
              } else {
                _tmp_63 = _cursor.getString(_cursorIndexOfMedium_5);
              }
              final String _tmp_64;
              if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                _tmp_64 = null;
              } else {
                _tmp_64 = _cursor.getString(_cursorIndexOfLarge_5);
              }
              final String _tmp_65;
              if (_cursor.isNull(_cursorIndexOfSource_5)) {
                _tmp_65 = null;
              } else {
                _tmp_65 = _cursor.getString(_cursorIndexOfSource_5);
              }
              final String _tmp_66;
              if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                _tmp_66 = null;
              } else {
                _tmp_66 = _cursor.getString(_cursorIndexOfBlurred_5);
              }
              _tmp_60 = new Thumbnail(_tmp_62,_tmp_63,_tmp_64,_tmp_65,_tmp_66);
            }
            // Slot order is 16_9, 1_1, 2_3, 16_6, 16_14, 2_3_featured. All six arguments share one
            // type, so a wrong order would still compile and would only show up as the wrong
            // images. Example: only 1_1 columns set gives ThumbnailsImp(null, t, null, null, null,
            // null).
            _tmp_23 = new ThumbnailsImp(_tmp_25,_tmp_32,_tmp_39,_tmp_46,_tmp_53,_tmp_60);
          }
          // Collection is built empty and filled through setters, unlike LiveEvent, which takes
          // every value in its constructor.
          _tmpItem = new Collection();
          final long _tmp_67;
          // Read as a primitive long with no null test. In SQL, NULL never equals anything, so a
          // row matched through collections.id = rel.child_id always carries a non-null id equal
          // to child_id.
          _tmp_67 = _cursor.getLong(_cursorIndexOfId);
          _tmpItem.setId(_tmp_67);
          final String _tmp_68;
          // Nullable text columns use the same pattern: test for NULL first, then getString, so a
          // missing value reaches the setter as null.
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_68 = null;
          } else {
            _tmp_68 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItem.setTitle(_tmp_68);
          final String _tmp_69;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_69 = null;
          } else {
            _tmp_69 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpItem.setDescription(_tmp_69);
          final Long _tmp_70;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_70 = null;
          } else {
            _tmp_70 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_71;
          // The stored long, or null, goes through toDate, and the converter decides what Date
          // comes out.
          _tmp_71 = __dateTypeConverter.toDate(_tmp_70);
          _tmpItem.setCreatedAt(_tmp_71);
          final Long _tmp_72;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_72 = null;
          } else {
            _tmp_72 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_73;
          _tmp_73 = __dateTypeConverter.toDate(_tmp_72);
          _tmpItem.setUpdatedAt(_tmp_73);
          final Long _tmp_74;
          // siteId stays a boxed Long, so a missing site stays null instead of becoming 0.
          if (_cursor.isNull(_cursorIndexOfSiteId)) {
            _tmp_74 = null;
          } else {
            _tmp_74 = _cursor.getLong(_cursorIndexOfSiteId);
          }
          _tmpItem.setSiteId(_tmp_74);
          final String _tmp_75;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmp_75 = null;
          } else {
            _tmp_75 = _cursor.getString(_cursorIndexOfSlug);
          }
          _tmpItem.setSlug(_tmp_75);
          final boolean _tmp_76;
          final int _tmp_77;
          // The integer turns into a boolean with nonzero meaning true: 1 becomes true, 0 becomes
          // false, 2 also becomes true. This column is read with no null test.
          _tmp_77 = _cursor.getInt(_cursorIndexOfHasFreeVideos);
          _tmp_76 = _tmp_77 != 0;
          _tmpItem.setHasFreeVideos(_tmp_76);
          final String _tmp_78;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_78 = null;
          } else {
            _tmp_78 = _cursor.getString(_cursorIndexOfType);
          }
          final CollectionType _tmp_79;
          // The possibly null text goes to the CollectionType converter, which returns the enum
          // value set on the collection.
          _tmp_79 = __converter.fromString(_tmp_78);
          _tmpItem.setType(_tmp_79);
          final int _tmp_80;
          // itemsCount, filesCount, videosCount and seasonsCount are primitive ints read with no
          // null test. episodesCount, below, is the one count kept as an Integer, so NULL stays
          // null there.
          _tmp_80 = _cursor.getInt(_cursorIndexOfItemsCount);
          _tmpItem.setItemsCount(_tmp_80);
          final int _tmp_81;
          _tmp_81 = _cursor.getInt(_cursorIndexOfFilesCount);
          _tmpItem.setFilesCount(_tmp_81);
          final int _tmp_82;
          _tmp_82 = _cursor.getInt(_cursorIndexOfVideosCount);
          _tmpItem.setVideosCount(_tmp_82);
          final int _tmp_83;
          _tmp_83 = _cursor.getInt(_cursorIndexOfSeasonsCount);
          _tmpItem.setSeasonsCount(_tmp_83);
          final Integer _tmp_84;
          if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
            _tmp_84 = null;
          } else {
            _tmp_84 = _cursor.getInt(_cursorIndexOfEpisodesCount);
          }
          _tmpItem.setEpisodesCount(_tmp_84);
          final boolean _tmp_85;
          final int _tmp_86;
          _tmp_86 = _cursor.getInt(_cursorIndexOfIsFeatured);
          _tmp_85 = _tmp_86 != 0;
          // isFeatured uses the same nonzero-is-true rule as hasFreeVideos.
          _tmpItem.setFeatured(_tmp_85);
          final Long _tmp_87;
          // trailerId stays a boxed Long so that "no trailer" remains null.
          if (_cursor.isNull(_cursorIndexOfTrailerId)) {
            _tmp_87 = null;
          } else {
            _tmp_87 = _cursor.getLong(_cursorIndexOfTrailerId);
          }
          _tmpItem.setTrailerId(_tmp_87);
          final String _tmp_88;
          if (_cursor.isNull(_cursorIndexOfPageUrl)) {
            _tmp_88 = null;
          } else {
            _tmp_88 = _cursor.getString(_cursorIndexOfPageUrl);
          }
          _tmpItem.setPageUrl(_tmp_88);
          final String _tmp_89;
          if (_cursor.isNull(_cursorIndexOfThumbnailType)) {
            _tmp_89 = null;
          } else {
            _tmp_89 = _cursor.getString(_cursorIndexOfThumbnailType);
          }
          final ThumbnailType _tmp_90;
          // thumbnailType text goes through the second converter to get a ThumbnailType.
          _tmp_90 = __converter_1.fromString(_tmp_89);
          _tmpItem.setThumbnailType(_tmp_90);
          final String _tmp_91;
          if (_cursor.isNull(_cursorIndexOfAnalyticsTitle)) {
            _tmp_91 = null;
          } else {
            _tmp_91 = _cursor.getString(_cursorIndexOfAnalyticsTitle);
          }
          _tmpItem.setAnalyticsTitle(_tmp_91);
          // Duration and thumbnails were built before the Collection so that the whole-entity null
          // test could run first. They are attached last here.
          _tmpItem.setDuration(_tmp_21);
          _tmpItem.setThumbnails(_tmp_23);
        }
        // The position is kept even when the item is null, so the list's length always equals the
        // number of rows the join returned.
        _item = new IndexedCollection(_tmpItem, _tmpChildPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // In finally, the cursor is closed and the pooled query released, both on success and when
      // mapping throws, for example from a converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as collectionItems, but it joins videos on child_type 0 and returns IndexedVideo in
  // child_position order. It differs in three ways: the duration comes from a column named
  // seconds, liveStatus text is turned into an enum that throws on unknown values, and metadata
  // and productIds go through their own converters. No matching links gives an empty list.
  @Override
  public List<IndexedVideo> videoItems(final long parentId, final int parentType) {
    // The SQL matches the collections query except for the joined table and the child_type value
    // tested in the ON clause.
    final String _sql = "\n        SELECT * FROM (\n        SELECT * FROM item_relationships AS i\n        WHERE i.parent_id = ? AND i.parent_type = ?\n        ) as rel\n        INNER JOIN videos\n        ON rel.child_type = 0 AND videos.id = rel.child_id\n        ORDER BY rel.child_position ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentType);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The cursor reads the joined rows directly, with no copy and no
    // way to cancel.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are fixed once per call, and any missing name throws before a single row
      // is read.
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "child_position");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      // liveStatus holds the enum name as text, and it is read further down without a prior isNull
      // test.
      final int _cursorIndexOfLiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStatus");
      final int _cursorIndexOfIsLiveVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveVideo");
      final int _cursorIndexOfLiveEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEventId");
      // metadata and productIds are text columns that the converter fields turn into objects.
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
      final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
      final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
      final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
      final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
      final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
      final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
      final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
      final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
      final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
      final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
      final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
      final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
      final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
      final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
      final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
      final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
      final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
      final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
      final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
      final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
      final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
      final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
      final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
      final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
      // The video's duration column is named seconds, and it is the last column in the video's
      // null test below.
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      // An empty join gives an empty list, not null.
      final List<IndexedVideo> _result = new ArrayList<IndexedVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexedVideo _item;
        final int _tmpChildPosition;
        _tmpChildPosition = _cursor.getInt(_cursorIndexOfChildPosition);
        final Video _tmpItem;
        final boolean _tmp_92;
        // The Video becomes null only when every one of its columns, thumbnails and seconds
        // included, is NULL. In that case the IndexedVideo still carries the row's position.
        _tmp_92 = _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPageUrl) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCanonicalCollectionId) && _cursor.isNull(_cursorIndexOfCommentsEnabled) && _cursor.isNull(_cursorIndexOfIsFree) && _cursor.isNull(_cursorIndexOfLiveStatus) && _cursor.isNull(_cursorIndexOfIsLiveVideo) && _cursor.isNull(_cursorIndexOfLiveEventId) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfProductIds) && _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfTrailer) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5) && _cursor.isNull(_cursorIndexOfSeconds);
        if (_tmp_92) {
          _tmpItem = null;
        } else {
          final ThumbnailsImp _tmp_93;
          final boolean _tmp_94;
          // The thumbnails object is left null only when all six groups are empty, using the same
          // test as for collections.
          _tmp_94 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
          if (_tmp_94) {
            _tmp_93 = null;
          } else {
            final Thumbnail _tmp_95;
            final boolean _tmp_96;
            // The 16_9 group for slot one. Each size column is copied on its own, so a group with
            // only its source column set gives Thumbnail(null, null, null, source, null).
            _tmp_96 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred);
            if (_tmp_96) {
              _tmp_95 = null;
            } else {
              final String _tmp_97;
              if (_cursor.isNull(_cursorIndexOfSmall)) {
                _tmp_97 = null;
              } else {
                _tmp_97 = _cursor.getString(_cursorIndexOfSmall);
              }
              final String _tmp_98;
              if (_cursor.isNull(_cursorIndexOfMedium)) {
                _tmp_98 = null;
              } else {
                _tmp_98 = _cursor.getString(_cursorIndexOfMedium);
              }
              final String _tmp_99;
              if (_cursor.isNull(_cursorIndexOfLarge)) {
                _tmp_99 = null;
              } else {
                _tmp_99 = _cursor.getString(_cursorIndexOfLarge);
              }
              final String _tmp_100;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmp_100 = null;
              } else {
                _tmp_100 = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmp_101;
              if (_cursor.isNull(_cursorIndexOfBlurred)) {
                _tmp_101 = null;
              } else {
                _tmp_101 = _cursor.getString(_cursorIndexOfBlurred);
              }
              _tmp_95 = new Thumbnail(_tmp_97,_tmp_98,_tmp_99,_tmp_100,_tmp_101);
            }
            final Thumbnail _tmp_102;
            final boolean _tmp_103;
            // The 1_1 group for slot two, built the same way.
            _tmp_103 = _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1);
            if (_tmp_103) {
              _tmp_102 = null;
            } else {
              final String _tmp_104;
              if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                _tmp_104 = null;
              } else {
                _tmp_104 = _cursor.getString(_cursorIndexOfSmall_1);
              }
              final String _tmp_105;
              if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                _tmp_105 = null;
              } else {
                _tmp_105 = _cursor.getString(_cursorIndexOfMedium_1);
              }
              final String _tmp_106;
              if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                _tmp_106 = null;
              } else {
                _tmp_106 = _cursor.getString(_cursorIndexOfLarge_1);
              }
              final String _tmp_107;
              if (_cursor.isNull(_cursorIndexOfSource_1)) {
                _tmp_107 = null;
              } else {
                _tmp_107 = _cursor.getString(_cursorIndexOfSource_1);
              }
              final String _tmp_108;
              if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                _tmp_108 = null;
              } else {
                _tmp_108 = _cursor.getString(_cursorIndexOfBlurred_1);
              }
              _tmp_102 = new Thumbnail(_tmp_104,_tmp_105,_tmp_106,_tmp_107,_tmp_108);
            }
            final Thumbnail _tmp_109;
            final boolean _tmp_110;
            // The 2_3 group for slot three.
            _tmp_110 = _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2);
            if (_tmp_110) {
              _tmp_109 = null;
            } else {
              final String _tmp_111;
              if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                _tmp_111 = null;
              } else {
                _tmp_111 = _cursor.getString(_cursorIndexOfSmall_2);
              }
              final String _tmp_112;
              if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                _tmp_112 = null;
              } else {
                _tmp_112 = _cursor.getString(_cursorIndexOfMedium_2);
              }
              final String _tmp_113;
              if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                _tmp_113 = null;
              } else {
                _tmp_113 = _cursor.getString(_cursorIndexOfLarge_2);
              }
              final String _tmp_114;
              if (_cursor.isNull(_cursorIndexOfSource_2)) {
                _tmp_114 = null;
              } else {
                _tmp_114 = _cursor.getString(_cursorIndexOfSource_2);
              }
              final String _tmp_115;
              if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                _tmp_115 = null;
              } else {
                _tmp_115 = _cursor.getString(_cursorIndexOfBlurred_2);
              }
              _tmp_109 = new Thumbnail(_tmp_111,_tmp_112,_tmp_113,_tmp_114,_tmp_115);
            }
            final Thumbnail _tmp_116;
            final boolean _tmp_117;
            // The 16_6 group for slot four.
            _tmp_117 = _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3);
            if (_tmp_117) {
              _tmp_116 = null;
            } else {
              final String _tmp_118;
              if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                _tmp_118 = null;
              } else {
                _tmp_118 = _cursor.getString(_cursorIndexOfSmall_3);
              }
              final String _tmp_119;
              if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                _tmp_119 = null;
              } else {
                _tmp_119 = _cursor.getString(_cursorIndexOfMedium_3);
              }
              final String _tmp_120;
              if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                _tmp_120 = null;
              } else {
                _tmp_120 = _cursor.getString(_cursorIndexOfLarge_3);
              }
              final String _tmp_121;
              if (_cursor.isNull(_cursorIndexOfSource_3)) {
                _tmp_121 = null;
              } else {
                _tmp_121 = _cursor.getString(_cursorIndexOfSource_3);
              }
              final String _tmp_122;
              if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                _tmp_122 = null;
              } else {
                _tmp_122 = _cursor.getString(_cursorIndexOfBlurred_3);
              }
              _tmp_116 = new Thumbnail(_tmp_118,_tmp_119,_tmp_120,_tmp_121,_tmp_122);
            }
            final Thumbnail _tmp_123;
            final boolean _tmp_124;
            // The 16_14 group for slot five.
            _tmp_124 = _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4);
            if (_tmp_124) {
              _tmp_123 = null;
            } else {
              final String _tmp_125;
              if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                _tmp_125 = null;
              } else {
                _tmp_125 = _cursor.getString(_cursorIndexOfSmall_4);
              }
              final String _tmp_126;
              if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                _tmp_126 = null;
              } else {
                _tmp_126 = _cursor.getString(_cursorIndexOfMedium_4);
              }
              final String _tmp_127;
              if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                _tmp_127 = null;
              } else {
                _tmp_127 = _cursor.getString(_cursorIndexOfLarge_4);
              }
              final String _tmp_128;
              if (_cursor.isNull(_cursorIndexOfSource_4)) {
                _tmp_128 = null;
              } else {
                _tmp_128 = _cursor.getString(_cursorIndexOfSource_4);
              }
              final String _tmp_129;
              if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                _tmp_129 = null;
              } else {
                _tmp_129 = _cursor.getString(_cursorIndexOfBlurred_4);
              }
              _tmp_123 = new Thumbnail(_tmp_125,_tmp_126,_tmp_127,_tmp_128,_tmp_129);
            }
            final Thumbnail _tmp_130;
            final boolean _tmp_131;
            // The 2_3_featured group for slot six.
            _tmp_131 = _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
            if (_tmp_131) {
              _tmp_130 = null;
            } else {
              final String _tmp_132;
              if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                _tmp_132 = null;
              } else {
                _tmp_132 = _cursor.getString(_cursorIndexOfSmall_5);
              }
              final String _tmp_133;
              if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                _tmp_133 = null;
              } else {
                _tmp_133 = _cursor.getString(_cursorIndexOfMedium_5);
              }
              final String _tmp_134;
              if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                _tmp_134 = null;
              } else {
                _tmp_134 = _cursor.getString(_cursorIndexOfLarge_5);
              }
              final String _tmp_135;
              if (_cursor.isNull(_cursorIndexOfSource_5)) {
                _tmp_135 = null;
              } else {
                _tmp_135 = _cursor.getString(_cursorIndexOfSource_5);
              }
              final String _tmp_136;
              if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                _tmp_136 = null;
              } else {
                _tmp_136 = _cursor.getString(_cursorIndexOfBlurred_5);
              }
              _tmp_130 = new Thumbnail(_tmp_132,_tmp_133,_tmp_134,_tmp_135,_tmp_136);
            }
            // The six slots take the same order as in collectionItems, and the two methods must
            // stay in step for images to land in the same places.
            _tmp_93 = new ThumbnailsImp(_tmp_95,_tmp_102,_tmp_109,_tmp_116,_tmp_123,_tmp_130);
          }
          final Duration _tmp_137;
          // The Duration comes from the seconds column. For example, 3600 gives Duration(3600),
          // and NULL gives no duration.
          if (!_cursor.isNull(_cursorIndexOfSeconds)) {
            final long _tmp_138;
            _tmp_138 = _cursor.getLong(_cursorIndexOfSeconds);
            _tmp_137 = new Duration(_tmp_138);
          } else {
            _tmp_137 = null;
          }
          // Video is filled through setters. The order of the setter calls below does not matter,
          // because each one only sets its own field.
          _tmpItem = new Video();
          final Long _tmp_139;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_139 = null;
          } else {
            _tmp_139 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_140;
          _tmp_140 = __dateTypeConverter.toDate(_tmp_139);
          _tmpItem.setCreatedAt(_tmp_140);
          final String _tmp_141;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_141 = null;
          } else {
            _tmp_141 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpItem.setDescription(_tmp_141);
          final long _tmp_142;
          // A primitive long taken from a row matched on videos.id = rel.child_id, so it equals
          // the link's child_id.
          _tmp_142 = _cursor.getLong(_cursorIndexOfId);
          _tmpItem.setId(_tmp_142);
          final String _tmp_143;
          if (_cursor.isNull(_cursorIndexOfPageUrl)) {
            _tmp_143 = null;
          } else {
            _tmp_143 = _cursor.getString(_cursorIndexOfPageUrl);
          }
          _tmpItem.setPageUrl(_tmp_143);
          final Long _tmp_144;
          if (_cursor.isNull(_cursorIndexOfSiteId)) {
            _tmp_144 = null;
          } else {
            _tmp_144 = _cursor.getLong(_cursorIndexOfSiteId);
          }
          _tmpItem.setSiteId(_tmp_144);
          final String _tmp_145;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_145 = null;
          } else {
            _tmp_145 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItem.setTitle(_tmp_145);
          final Long _tmp_146;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_146 = null;
          } else {
            _tmp_146 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_147;
          _tmp_147 = __dateTypeConverter.toDate(_tmp_146);
          _tmpItem.setUpdatedAt(_tmp_147);
          final Long _tmp_148;
          if (_cursor.isNull(_cursorIndexOfCanonicalCollectionId)) {
            _tmp_148 = null;
          } else {
            _tmp_148 = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
          }
          _tmpItem.setCanonicalCollectionId(_tmp_148);
          final boolean _tmp_149;
          final int _tmp_150;
          // commentsEnabled, isFree, isLiveVideo and trailer are stored as integers and become
          // booleans, with nonzero meaning true.
          _tmp_150 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
          _tmp_149 = _tmp_150 != 0;
          _tmpItem.setCommentsEnabled(_tmp_149);
          final boolean _tmp_151;
          final int _tmp_152;
          _tmp_152 = _cursor.getInt(_cursorIndexOfIsFree);
          _tmp_151 = _tmp_152 != 0;
          _tmpItem.setFree(_tmp_151);
          final String _tmp_153;
          // The text goes straight to __LiveStatus_stringToEnum. That method returns null for null
          // and throws IllegalArgumentException for any text outside its five names, and the
          // exception ends the whole videoItems call after the finally block has closed the
          // cursor.
          _tmp_153 = _cursor.getString(_cursorIndexOfLiveStatus);
          final LiveStatus _tmp_154;
          _tmp_154 = __LiveStatus_stringToEnum(_tmp_153);
          _tmpItem.setLiveStatus(_tmp_154);
          final boolean _tmp_155;
          final int _tmp_156;
          _tmp_156 = _cursor.getInt(_cursorIndexOfIsLiveVideo);
          _tmp_155 = _tmp_156 != 0;
          _tmpItem.setLiveVideo(_tmp_155);
          final Long _tmp_157;
          // liveEventId stays a boxed Long, so a video that is not tied to a live event keeps
          // null.
          if (_cursor.isNull(_cursorIndexOfLiveEventId)) {
            _tmp_157 = null;
          } else {
            _tmp_157 = _cursor.getLong(_cursorIndexOfLiveEventId);
          }
          _tmpItem.setLiveEventId(_tmp_157);
          final java.lang.String _tmp_158;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmp_158 = null;
          } else {
            _tmp_158 = _cursor.getString(_cursorIndexOfMetadata);
          }
          final Metadata _tmp_159;
          // The metadata text, or null, goes through the shared MetadataTypeConverter.
          _tmp_159 = __metadataTypeConverter.toMetadata(_tmp_158);
          _tmpItem.setMetadata(_tmp_159);
          final java.lang.String _tmp_160;
          if (_cursor.isNull(_cursorIndexOfProductIds)) {
            _tmp_160 = null;
          } else {
            _tmp_160 = _cursor.getString(_cursorIndexOfProductIds);
          }
          final List<Long> _tmp_161;
          // The productIds text, or null, is turned into a list of ids by the shared
          // LongListTypeConverter.
          _tmp_161 = __longListTypeConverter.toLongList(_tmp_160);
          _tmpItem.setProductIds(_tmp_161);
          final java.util.Date _tmp_162;
          final java.lang.Long _tmp_163;
          if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
            _tmp_163 = null;
          } else {
            _tmp_163 = _cursor.getLong(_cursorIndexOfScheduledAt);
          }
          // scheduledAt goes through the same DateTypeConverter as createdAt and updatedAt.
          _tmp_162 = __dateTypeConverter.toDate(_tmp_163);
          _tmpItem.setScheduledAt(_tmp_162);
          final String _tmp_164;
          if (_cursor.isNull(_cursorIndexOfShortDescription)) {
            _tmp_164 = null;
          } else {
            _tmp_164 = _cursor.getString(_cursorIndexOfShortDescription);
          }
          _tmpItem.setShortDescription(_tmp_164);
          final String _tmp_165;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmp_165 = null;
          } else {
            _tmp_165 = _cursor.getString(_cursorIndexOfSlug);
          }
          _tmpItem.setSlug(_tmp_165);
          final boolean _tmp_166;
          final int _tmp_167;
          // Here trailer is a flag read as an integer, with nonzero meaning true. It is not a
          // trailer id.
          _tmp_167 = _cursor.getInt(_cursorIndexOfTrailer);
          _tmp_166 = _tmp_167 != 0;
          _tmpItem.setTrailer(_tmp_166);
          _tmpItem.setThumbnails(_tmp_93);
          _tmpItem.setDuration(_tmp_137);
        }
        // Pairs the Video, which may be null, with its position and adds it in the SQL's order.
        _item = new IndexedVideo(_tmpItem, _tmpChildPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the parent's links with child_type 2 joined to the products table, as IndexedProduct
  // values in child_position order. Besides the usual fields and thumbnails, each product has
  // three nested groups: a pre-order, a set of skus and a tier. Each group is left null only when
  // all of its own columns are NULL.
  @Override
  public List<IndexedProduct> productItems(final long parentId, final int parentType) {
    // Same query shape as the other readers, with products as the joined table and 2 as the
    // child_type value.
    final String _sql = "\n        SELECT * FROM (\n        SELECT * FROM item_relationships AS i\n        WHERE i.parent_id = ? AND i.parent_type = ?\n        ) as rel\n        INNER JOIN products\n        ON rel.child_type = 2 AND products.id = rel.child_id\n        ORDER BY rel.child_position ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "child_position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      // rentalAccessPeriodInSeconds and trailerVideoId are nullable longs, kept boxed when read.
      final int _cursorIndexOfRentalAccessPeriodInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "rentalAccessPeriodInSeconds");
      final int _cursorIndexOfTrailerVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerVideoId");
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
      final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
      final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
      final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
      final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
      final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
      final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
      final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
      final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
      final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
      final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
      final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
      final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
      final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
      final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
      final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
      final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
      final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
      final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
      final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
      final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
      final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
      final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
      final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
      final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
      // The preorder_, skus_ and tier_ prefixes mark three nested groups stored as flat columns in
      // the products table. Their indices are looked up here like every other column.
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "preorder_enabled");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "preorder_releaseDate");
      final int _cursorIndexOfGooglePurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "skus_googlePurchase");
      final int _cursorIndexOfGoogleRental = CursorUtil.getColumnIndexOrThrow(_cursor, "skus_googleRental");
      final int _cursorIndexOfAmazonPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "skus_amazonPurchase");
      final int _cursorIndexOfAmazonRental = CursorUtil.getColumnIndexOrThrow(_cursor, "skus_amazonRental");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_level");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_free");
      // The list is pre-sized to the row count, and an empty join gives an empty list.
      final List<IndexedProduct> _result = new ArrayList<IndexedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexedProduct _item;
        final int _tmpChildPosition;
        _tmpChildPosition = _cursor.getInt(_cursorIndexOfChildPosition);
        final OTTProduct _tmpItem;
        final boolean _tmp_168;
        // The product becomes null only when all of its columns are NULL, the three nested groups'
        // columns included.
        _tmp_168 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPageUrl) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfItemsCount) && _cursor.isNull(_cursorIndexOfRentalAccessPeriodInSeconds) && _cursor.isNull(_cursorIndexOfTrailerVideoId) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5) && _cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfReleaseDate) && _cursor.isNull(_cursorIndexOfGooglePurchase) && _cursor.isNull(_cursorIndexOfGoogleRental) && _cursor.isNull(_cursorIndexOfAmazonPurchase) && _cursor.isNull(_cursorIndexOfAmazonRental) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfFree);
        if (_tmp_168) {
          _tmpItem = null;
        } else {
          final ThumbnailsImp _tmp_169;
          final boolean _tmp_170;
          // The thumbnails use the same 30-column, six-slot layout as collections and videos.
          _tmp_170 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
          if (_tmp_170) {
            _tmp_169 = null;
          } else {
            final Thumbnail _tmp_171;
            final boolean _tmp_172;
            // Slot one, the 16_9 group.
            _tmp_172 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred);
            if (_tmp_172) {
              _tmp_171 = null;
            } else {
              final String _tmp_173;
              if (_cursor.isNull(_cursorIndexOfSmall)) {
                _tmp_173 = null;
              } else {
                _tmp_173 = _cursor.getString(_cursorIndexOfSmall);
              }
              final String _tmp_174;
              if (_cursor.isNull(_cursorIndexOfMedium)) {
                _tmp_174 = null;
              } else {
                _tmp_174 = _cursor.getString(_cursorIndexOfMedium);
              }
              final String _tmp_175;
              if (_cursor.isNull(_cursorIndexOfLarge)) {
                _tmp_175 = null;
              } else {
                _tmp_175 = _cursor.getString(_cursorIndexOfLarge);
              }
              final String _tmp_176;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmp_176 = null;
              } else {
                _tmp_176 = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmp_177;
              if (_cursor.isNull(_cursorIndexOfBlurred)) {
                _tmp_177 = null;
              } else {
                _tmp_177 = _cursor.getString(_cursorIndexOfBlurred);
              }
              _tmp_171 = new Thumbnail(_tmp_173,_tmp_174,_tmp_175,_tmp_176,_tmp_177);
            }
            final Thumbnail _tmp_178;
            final boolean _tmp_179;
            // Slot two, the 1_1 group.
            _tmp_179 = _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1);
            if (_tmp_179) {
              _tmp_178 = null;
            } else {
              final String _tmp_180;
              if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                _tmp_180 = null;
              } else {
                _tmp_180 = _cursor.getString(_cursorIndexOfSmall_1);
              }
              final String _tmp_181;
              if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                _tmp_181 = null;
              } else {
                _tmp_181 = _cursor.getString(_cursorIndexOfMedium_1);
              }
              final String _tmp_182;
              if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                _tmp_182 = null;
              } else {
                _tmp_182 = _cursor.getString(_cursorIndexOfLarge_1);
              }
              final String _tmp_183;
              if (_cursor.isNull(_cursorIndexOfSource_1)) {
                _tmp_183 = null;
              } else {
                _tmp_183 = _cursor.getString(_cursorIndexOfSource_1);
              }
              final String _tmp_184;
              if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                _tmp_184 = null;
              } else {
                _tmp_184 = _cursor.getString(_cursorIndexOfBlurred_1);
              }
              _tmp_178 = new Thumbnail(_tmp_180,_tmp_181,_tmp_182,_tmp_183,_tmp_184);
            }
            final Thumbnail _tmp_185;
            final boolean _tmp_186;
            // Slot three, the 2_3 group.
            _tmp_186 = _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2);
            if (_tmp_186) {
              _tmp_185 = null;
            } else {
              final String _tmp_187;
              if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                _tmp_187 = null;
              } else {
                _tmp_187 = _cursor.getString(_cursorIndexOfSmall_2);
              }
              final String _tmp_188;
              if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                _tmp_188 = null;
              } else {
                _tmp_188 = _cursor.getString(_cursorIndexOfMedium_2);
              }
              final String _tmp_189;
              if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                _tmp_189 = null;
              } else {
                _tmp_189 = _cursor.getString(_cursorIndexOfLarge_2);
              }
              final String _tmp_190;
              if (_cursor.isNull(_cursorIndexOfSource_2)) {
                _tmp_190 = null;
              } else {
                _tmp_190 = _cursor.getString(_cursorIndexOfSource_2);
              }
              final String _tmp_191;
              if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                _tmp_191 = null;
              } else {
                _tmp_191 = _cursor.getString(_cursorIndexOfBlurred_2);
              }
              _tmp_185 = new Thumbnail(_tmp_187,_tmp_188,_tmp_189,_tmp_190,_tmp_191);
            }
            final Thumbnail _tmp_192;
            final boolean _tmp_193;
            // Slot four, the 16_6 group.
            _tmp_193 = _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3);
            if (_tmp_193) {
              _tmp_192 = null;
            } else {
              final String _tmp_194;
              if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                _tmp_194 = null;
              } else {
                _tmp_194 = _cursor.getString(_cursorIndexOfSmall_3);
              }
              final String _tmp_195;
              if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                _tmp_195 = null;
              } else {
                _tmp_195 = _cursor.getString(_cursorIndexOfMedium_3);
              }
              final String _tmp_196;
              if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                _tmp_196 = null;
              } else {
                _tmp_196 = _cursor.getString(_cursorIndexOfLarge_3);
              }
              final String _tmp_197;
              if (_cursor.isNull(_cursorIndexOfSource_3)) {
                _tmp_197 = null;
              } else {
                _tmp_197 = _cursor.getString(_cursorIndexOfSource_3);
              }
              final String _tmp_198;
              if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                _tmp_198 = null;
              } else {
                _tmp_198 = _cursor.getString(_cursorIndexOfBlurred_3);
              }
              _tmp_192 = new Thumbnail(_tmp_194,_tmp_195,_tmp_196,_tmp_197,_tmp_198);
            }
            final Thumbnail _tmp_199;
            final boolean _tmp_200;
            // Slot five, the 16_14 group.
            _tmp_200 = _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4);
            if (_tmp_200) {
              _tmp_199 = null;
            } else {
              final String _tmp_201;
              if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                _tmp_201 = null;
              } else {
                _tmp_201 = _cursor.getString(_cursorIndexOfSmall_4);
              }
              final String _tmp_202;
              if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                _tmp_202 = null;
              } else {
                _tmp_202 = _cursor.getString(_cursorIndexOfMedium_4);
              }
              final String _tmp_203;
              if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                _tmp_203 = null;
              } else {
                _tmp_203 = _cursor.getString(_cursorIndexOfLarge_4);
              }
              final String _tmp_204;
              if (_cursor.isNull(_cursorIndexOfSource_4)) {
                _tmp_204 = null;
              } else {
                _tmp_204 = _cursor.getString(_cursorIndexOfSource_4);
              }
              final String _tmp_205;
              if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                _tmp_205 = null;
              } else {
                _tmp_205 = _cursor.getString(_cursorIndexOfBlurred_4);
              }
              _tmp_199 = new Thumbnail(_tmp_201,_tmp_202,_tmp_203,_tmp_204,_tmp_205);
            }
            final Thumbnail _tmp_206;
            final boolean _tmp_207;
            // Slot six, the 2_3_featured group.
            _tmp_207 = _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
            if (_tmp_207) {
              _tmp_206 = null;
            } else {
              final String _tmp_208;
              if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                _tmp_208 = null;
              } else {
                _tmp_208 = _cursor.getString(_cursorIndexOfSmall_5);
              }
              final String _tmp_209;
              if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                _tmp_209 = null;
              } else {
                _tmp_209 = _cursor.getString(_cursorIndexOfMedium_5);
              }
              final String _tmp_210;
              if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                _tmp_210 = null;
              } else {
                _tmp_210 = _cursor.getString(_cursorIndexOfLarge_5);
              }
              final String _tmp_211;
              if (_cursor.isNull(_cursorIndexOfSource_5)) {
                _tmp_211 = null;
              } else {
                _tmp_211 = _cursor.getString(_cursorIndexOfSource_5);
              }
              final String _tmp_212;
              if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                _tmp_212 = null;
              } else {
                _tmp_212 = _cursor.getString(_cursorIndexOfBlurred_5);
              }
              _tmp_206 = new Thumbnail(_tmp_208,_tmp_209,_tmp_210,_tmp_211,_tmp_212);
            }
            // The same slot order as in the other readers.
            _tmp_169 = new ThumbnailsImp(_tmp_171,_tmp_178,_tmp_185,_tmp_192,_tmp_199,_tmp_206);
          }
          final OTTProduct.PreOrder _tmp_213;
          final boolean _tmp_214;
          // A PreOrder exists unless both of its columns are NULL. Otherwise enabled is read as
          // nonzero-is-true and the release date goes through toDate. So enabled 0 with a date
          // stored gives PreOrder(false, date), and enabled 1 with no date gives PreOrder(true,
          // toDate(null)).
          _tmp_214 = _cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfReleaseDate);
          if (_tmp_214) {
            _tmp_213 = null;
          } else {
            final boolean _tmp_215;
            final int _tmp_216;
            _tmp_216 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmp_215 = _tmp_216 != 0;
            final java.util.Date _tmp_217;
            final java.lang.Long _tmp_218;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmp_218 = null;
            } else {
              _tmp_218 = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            _tmp_217 = __dateTypeConverter.toDate(_tmp_218);
            _tmp_213 = new OTTProduct.PreOrder(_tmp_215,_tmp_217);
          }
          final OTTProduct.Skus _tmp_219;
          final boolean _tmp_220;
          // Skus is null only when all four skus_ columns are NULL. Otherwise each value is copied
          // as text and the missing ones stay null. Example: only the first purchase column set
          // gives Skus(value, null, null, null).
          _tmp_220 = _cursor.isNull(_cursorIndexOfGooglePurchase) && _cursor.isNull(_cursorIndexOfGoogleRental) && _cursor.isNull(_cursorIndexOfAmazonPurchase) && _cursor.isNull(_cursorIndexOfAmazonRental);
          if (_tmp_220) {
            _tmp_219 = null;
          } else {
            final String _tmp_221;
            if (_cursor.isNull(_cursorIndexOfGooglePurchase)) {
              _tmp_221 = null;
            } else {
              _tmp_221 = _cursor.getString(_cursorIndexOfGooglePurchase);
            }
            final String _tmp_222;
            if (_cursor.isNull(_cursorIndexOfGoogleRental)) {
              _tmp_222 = null;
            } else {
              _tmp_222 = _cursor.getString(_cursorIndexOfGoogleRental);
            }
            final String _tmp_223;
            if (_cursor.isNull(_cursorIndexOfAmazonPurchase)) {
              _tmp_223 = null;
            } else {
              _tmp_223 = _cursor.getString(_cursorIndexOfAmazonPurchase);
            }
            final String _tmp_224;
            if (_cursor.isNull(_cursorIndexOfAmazonRental)) {
              _tmp_224 = null;
            } else {
              _tmp_224 = _cursor.getString(_cursorIndexOfAmazonRental);
            }
            _tmp_219 = new OTTProduct.Skus(_tmp_221,_tmp_222,_tmp_223,_tmp_224);
          }
          final OTTProduct.Tier _tmp_225;
          final boolean _tmp_226;
          // A Tier exists unless both tier_level and tier_free are NULL. Each value is read as a
          // nullable Integer, so an unset level stays null instead of becoming 0.
          _tmp_226 = _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfFree);
          if (_tmp_226) {
            _tmp_225 = null;
          } else {
            final java.lang.Integer _tmp_227;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_227 = null;
            } else {
              _tmp_227 = _cursor.getInt(_cursorIndexOfLevel);
            }
            final java.lang.Integer _tmp_228;
            if (_cursor.isNull(_cursorIndexOfFree)) {
              _tmp_228 = null;
            } else {
              _tmp_228 = _cursor.getInt(_cursorIndexOfFree);
            }
            final java.lang.Boolean _tmp_229;
            // tier_free keeps three values: NULL becomes null, 0 becomes false, and any other
            // number becomes true. Example: level 2 with free NULL gives Tier(2, null), and level
            // NULL with free 1 gives Tier(null, true).
            _tmp_229 = _tmp_228 == null ? null : _tmp_228 != 0;
            _tmp_225 = new OTTProduct.Tier(_tmp_227,_tmp_229);
          }
          // OTTProduct is filled through setters. The nested groups were built before it and are
          // attached at the end.
          _tmpItem = new OTTProduct();
          final long _tmp_230;
          // A primitive long. Rows are matched on products.id = rel.child_id, so the id equals the
          // link's child_id.
          _tmp_230 = _cursor.getLong(_cursorIndexOfId);
          _tmpItem.setId(_tmp_230);
          final String _tmp_231;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_231 = null;
          } else {
            _tmp_231 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItem.setTitle(_tmp_231);
          final String _tmp_232;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_232 = null;
          } else {
            _tmp_232 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpItem.setDescription(_tmp_232);
          final String _tmp_233;
          if (_cursor.isNull(_cursorIndexOfPageUrl)) {
            _tmp_233 = null;
          } else {
            _tmp_233 = _cursor.getString(_cursorIndexOfPageUrl);
          }
          _tmpItem.setPageUrl(_tmp_233);
          final Long _tmp_234;
          if (_cursor.isNull(_cursorIndexOfSiteId)) {
            _tmp_234 = null;
          } else {
            _tmp_234 = _cursor.getLong(_cursorIndexOfSiteId);
          }
          _tmpItem.setSiteId(_tmp_234);
          final Long _tmp_235;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_235 = null;
          } else {
            _tmp_235 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_236;
          _tmp_236 = __dateTypeConverter.toDate(_tmp_235);
          _tmpItem.setCreatedAt(_tmp_236);
          final Long _tmp_237;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_237 = null;
          } else {
            _tmp_237 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_238;
          _tmp_238 = __dateTypeConverter.toDate(_tmp_237);
          _tmpItem.setUpdatedAt(_tmp_238);
          final int _tmp_239;
          // itemsCount is a primitive int, read with no null test.
          _tmp_239 = _cursor.getInt(_cursorIndexOfItemsCount);
          _tmpItem.setItemsCount(_tmp_239);
          final Long _tmp_240;
          if (_cursor.isNull(_cursorIndexOfRentalAccessPeriodInSeconds)) {
            _tmp_240 = null;
          } else {
            _tmp_240 = _cursor.getLong(_cursorIndexOfRentalAccessPeriodInSeconds);
          }
          // A NULL rental period stays null rather than becoming 0 seconds.
          _tmpItem.setRentalAccessPeriodInSeconds(_tmp_240);
          final Long _tmp_241;
          if (_cursor.isNull(_cursorIndexOfTrailerVideoId)) {
            _tmp_241 = null;
          } else {
            _tmp_241 = _cursor.getLong(_cursorIndexOfTrailerVideoId);
          }
          _tmpItem.setTrailerVideoId(_tmp_241);
          // Thumbnails, pre-order, skus and tier are attached last. Any of them may be null,
          // following the group rules above.
          _tmpItem.setThumbnails(_tmp_169);
          _tmpItem.setPreOrder(_tmp_213);
          _tmpItem.setSkus(_tmp_219);
          _tmpItem.setTier(_tmp_225);
        }
        // The position is kept even for a null product.
        _item = new IndexedProduct(_tmpItem, _tmpChildPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the parent's links with child_type 3 joined to live_events, as IndexedLiveEvent values
  // in child_position order. Unlike the other readers, it gathers every value into locals and
  // builds the LiveEvent in one constructor call, and it also builds a nested LiveVideoReference
  // from three latest_video_ columns. An unknown latest_video_status text throws and ends the
  // call.
  @Override
  public List<IndexedLiveEvent> liveEventItems(final long parentId, final int parentType) {
    // Same query shape as the other readers, with live_events as the joined table and 3 as the
    // child_type value.
    final String _sql = "\n        SELECT * FROM (\n        SELECT * FROM item_relationships AS i\n        WHERE i.parent_id = ? AND i.parent_type = ?\n        ) as rel\n        INNER JOIN live_events\n        ON rel.child_type = 3 AND live_events.id = rel.child_id\n        ORDER BY rel.child_position ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "child_position");
      // _cursorIndexOfId is the live event's own id. The latest video's id is the separate
      // _cursorIndexOfId_1, read from latest_video_id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
      final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
      final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
      final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
      final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
      final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
      final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
      final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
      final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
      final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
      final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
      final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
      final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
      final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
      final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
      final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
      final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
      final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
      final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
      final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
      final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
      final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
      final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
      final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
      final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
      final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
      // The three latest_video_ columns hold the nested reference's id, status text and scheduled
      // time.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_video_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_video_status");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_video_scheduledAt");
      // An empty join gives an empty list.
      final List<IndexedLiveEvent> _result = new ArrayList<IndexedLiveEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexedLiveEvent _item;
        final int _tmpChildPosition;
        _tmpChildPosition = _cursor.getInt(_cursorIndexOfChildPosition);
        final LiveEvent _tmpItem;
        final boolean _tmp_242;
        // The LiveEvent becomes null only when every one of its columns is NULL, the latest_video_
        // columns included.
        _tmp_242 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPageUrl) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfCanonicalCollectionId) && _cursor.isNull(_cursorIndexOfCommentsEnabled) && _cursor.isNull(_cursorIndexOfIsFree) && _cursor.isNull(_cursorIndexOfProductIds) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfItemsCount) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfScheduledAt);
        if (_tmp_242) {
          _tmpItem = null;
        } else {
          // Values are collected into locals because LiveEvent takes them all in its constructor
          // and nothing is set after it is built. The id is a primitive long, which the join
          // guarantees is non-null.
          final long _tmp_243;
          _tmp_243 = _cursor.getLong(_cursorIndexOfId);
          final String _tmp_244;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_244 = null;
          } else {
            _tmp_244 = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmp_245;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_245 = null;
          } else {
            _tmp_245 = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmp_246;
          if (_cursor.isNull(_cursorIndexOfPageUrl)) {
            _tmp_246 = null;
          } else {
            _tmp_246 = _cursor.getString(_cursorIndexOfPageUrl);
          }
          final Long _tmp_247;
          if (_cursor.isNull(_cursorIndexOfSiteId)) {
            _tmp_247 = null;
          } else {
            _tmp_247 = _cursor.getLong(_cursorIndexOfSiteId);
          }
          final Long _tmp_248;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_248 = null;
          } else {
            _tmp_248 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_249;
          // createdAt and updatedAt both go through the shared DateTypeConverter before they are
          // passed to the constructor.
          _tmp_249 = __dateTypeConverter.toDate(_tmp_248);
          final Long _tmp_250;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_250 = null;
          } else {
            _tmp_250 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_251;
          _tmp_251 = __dateTypeConverter.toDate(_tmp_250);
          final java.lang.String _tmp_252;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmp_252 = null;
          } else {
            _tmp_252 = _cursor.getString(_cursorIndexOfMetadata);
          }
          final Metadata _tmp_253;
          // Metadata text is converted the same way as for videos.
          _tmp_253 = __metadataTypeConverter.toMetadata(_tmp_252);
          final java.lang.Long _tmp_254;
          if (_cursor.isNull(_cursorIndexOfCanonicalCollectionId)) {
            _tmp_254 = null;
          } else {
            _tmp_254 = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
          }
          final boolean _tmp_255;
          final int _tmp_256;
          // commentsEnabled and isFree become booleans, with nonzero meaning true.
          _tmp_256 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
          _tmp_255 = _tmp_256 != 0;
          final boolean _tmp_257;
          final int _tmp_258;
          _tmp_258 = _cursor.getInt(_cursorIndexOfIsFree);
          _tmp_257 = _tmp_258 != 0;
          final java.lang.String _tmp_259;
          if (_cursor.isNull(_cursorIndexOfProductIds)) {
            _tmp_259 = null;
          } else {
            _tmp_259 = _cursor.getString(_cursorIndexOfProductIds);
          }
          final List<Long> _tmp_260;
          // productIds text becomes a List<Long> through the shared converter.
          _tmp_260 = __longListTypeConverter.toLongList(_tmp_259);
          final String _tmp_261;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmp_261 = null;
          } else {
            _tmp_261 = _cursor.getString(_cursorIndexOfSlug);
          }
          final int _tmp_262;
          // itemsCount is a primitive int, read with no null test.
          _tmp_262 = _cursor.getInt(_cursorIndexOfItemsCount);
          final String _tmp_263;
          if (_cursor.isNull(_cursorIndexOfShortDescription)) {
            _tmp_263 = null;
          } else {
            _tmp_263 = _cursor.getString(_cursorIndexOfShortDescription);
          }
          final ThumbnailsImp _tmp_264;
          final boolean _tmp_265;
          // The thumbnails object is null only when all 30 thumbnail columns are NULL, the same
          // rule as in the other readers.
          _tmp_265 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
          if (_tmp_265) {
            _tmp_264 = null;
          } else {
            final Thumbnail _tmp_266;
            final boolean _tmp_267;
            // Slot one, the 16_9 group.
            _tmp_267 = _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred);
            if (_tmp_267) {
              _tmp_266 = null;
            } else {
              final String _tmp_268;
              if (_cursor.isNull(_cursorIndexOfSmall)) {
                _tmp_268 = null;
              } else {
                _tmp_268 = _cursor.getString(_cursorIndexOfSmall);
              }
              final String _tmp_269;
              if (_cursor.isNull(_cursorIndexOfMedium)) {
                _tmp_269 = null;
              } else {
                _tmp_269 = _cursor.getString(_cursorIndexOfMedium);
              }
              final String _tmp_270;
              if (_cursor.isNull(_cursorIndexOfLarge)) {
                _tmp_270 = null;
              } else {
                _tmp_270 = _cursor.getString(_cursorIndexOfLarge);
              }
              final String _tmp_271;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmp_271 = null;
              } else {
                _tmp_271 = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmp_272;
              if (_cursor.isNull(_cursorIndexOfBlurred)) {
                _tmp_272 = null;
              } else {
                _tmp_272 = _cursor.getString(_cursorIndexOfBlurred);
              }
              _tmp_266 = new Thumbnail(_tmp_268,_tmp_269,_tmp_270,_tmp_271,_tmp_272);
            }
            final Thumbnail _tmp_273;
            final boolean _tmp_274;
            // Slot two, the 1_1 group.
            _tmp_274 = _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1);
            if (_tmp_274) {
              _tmp_273 = null;
            } else {
              final String _tmp_275;
              if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                _tmp_275 = null;
              } else {
                _tmp_275 = _cursor.getString(_cursorIndexOfSmall_1);
              }
              final String _tmp_276;
              if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                _tmp_276 = null;
              } else {
                _tmp_276 = _cursor.getString(_cursorIndexOfMedium_1);
              }
              final String _tmp_277;
              if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                _tmp_277 = null;
              } else {
                _tmp_277 = _cursor.getString(_cursorIndexOfLarge_1);
              }
              final String _tmp_278;
              if (_cursor.isNull(_cursorIndexOfSource_1)) {
                _tmp_278 = null;
              } else {
                _tmp_278 = _cursor.getString(_cursorIndexOfSource_1);
              }
              final String _tmp_279;
              if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                _tmp_279 = null;
              } else {
                _tmp_279 = _cursor.getString(_cursorIndexOfBlurred_1);
              }
              _tmp_273 = new Thumbnail(_tmp_275,_tmp_276,_tmp_277,_tmp_278,_tmp_279);
            }
            final Thumbnail _tmp_280;
            final boolean _tmp_281;
            // Slot three, the 2_3 group.
            _tmp_281 = _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2);
            if (_tmp_281) {
              _tmp_280 = null;
            } else {
              final String _tmp_282;
              if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                _tmp_282 = null;
              } else {
                _tmp_282 = _cursor.getString(_cursorIndexOfSmall_2);
              }
              final String _tmp_283;
              if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                _tmp_283 = null;
              } else {
                _tmp_283 = _cursor.getString(_cursorIndexOfMedium_2);
              }
              final String _tmp_284;
              if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                _tmp_284 = null;
              } else {
                _tmp_284 = _cursor.getString(_cursorIndexOfLarge_2);
              }
              final String _tmp_285;
              if (_cursor.isNull(_cursorIndexOfSource_2)) {
                _tmp_285 = null;
              } else {
                _tmp_285 = _cursor.getString(_cursorIndexOfSource_2);
              }
              final String _tmp_286;
              if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                _tmp_286 = null;
              } else {
                _tmp_286 = _cursor.getString(_cursorIndexOfBlurred_2);
              }
              _tmp_280 = new Thumbnail(_tmp_282,_tmp_283,_tmp_284,_tmp_285,_tmp_286);
            }
            final Thumbnail _tmp_287;
            final boolean _tmp_288;
            // Slot four, the 16_6 group.
            _tmp_288 = _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3);
            if (_tmp_288) {
              _tmp_287 = null;
            } else {
              final String _tmp_289;
              if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                _tmp_289 = null;
              } else {
                _tmp_289 = _cursor.getString(_cursorIndexOfSmall_3);
              }
              final String _tmp_290;
              if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                _tmp_290 = null;
              } else {
                _tmp_290 = _cursor.getString(_cursorIndexOfMedium_3);
              }
              final String _tmp_291;
              if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                _tmp_291 = null;
              } else {
                _tmp_291 = _cursor.getString(_cursorIndexOfLarge_3);
              }
              final String _tmp_292;
              if (_cursor.isNull(_cursorIndexOfSource_3)) {
                _tmp_292 = null;
              } else {
                _tmp_292 = _cursor.getString(_cursorIndexOfSource_3);
              }
              final String _tmp_293;
              if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                _tmp_293 = null;
              } else {
                _tmp_293 = _cursor.getString(_cursorIndexOfBlurred_3);
              }
              _tmp_287 = new Thumbnail(_tmp_289,_tmp_290,_tmp_291,_tmp_292,_tmp_293);
            }
            final Thumbnail _tmp_294;
            final boolean _tmp_295;
            // Slot five, the 16_14 group.
            _tmp_295 = _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4);
            if (_tmp_295) {
              _tmp_294 = null;
            } else {
              final String _tmp_296;
              if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                _tmp_296 = null;
              } else {
                _tmp_296 = _cursor.getString(_cursorIndexOfSmall_4);
              }
              final String _tmp_297;
              if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                _tmp_297 = null;
              } else {
                _tmp_297 = _cursor.getString(_cursorIndexOfMedium_4);
              }
              final String _tmp_298;
              if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                _tmp_298 = null;
              } else {
                _tmp_298 = _cursor.getString(_cursorIndexOfLarge_4);
              }
              final String _tmp_299;
              if (_cursor.isNull(_cursorIndexOfSource_4)) {
                _tmp_299 = null;
              } else {
                _tmp_299 = _cursor.getString(_cursorIndexOfSource_4);
              }
              final String _tmp_300;
              if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                _tmp_300 = null;
              } else {
                _tmp_300 = _cursor.getString(_cursorIndexOfBlurred_4);
              }
              _tmp_294 = new Thumbnail(_tmp_296,_tmp_297,_tmp_298,_tmp_299,_tmp_300);
            }
            final Thumbnail _tmp_301;
            final boolean _tmp_302;
            // Slot six, the 2_3_featured group.
            _tmp_302 = _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5);
            if (_tmp_302) {
              _tmp_301 = null;
            } else {
              final String _tmp_303;
              if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                _tmp_303 = null;
              } else {
                _tmp_303 = _cursor.getString(_cursorIndexOfSmall_5);
              }
              final String _tmp_304;
              if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                _tmp_304 = null;
              } else {
                _tmp_304 = _cursor.getString(_cursorIndexOfMedium_5);
              }
              final String _tmp_305;
              if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                _tmp_305 = null;
              } else {
                _tmp_305 = _cursor.getString(_cursorIndexOfLarge_5);
              }
              final String _tmp_306;
              if (_cursor.isNull(_cursorIndexOfSource_5)) {
                _tmp_306 = null;
              } else {
                _tmp_306 = _cursor.getString(_cursorIndexOfSource_5);
              }
              final String _tmp_307;
              if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                _tmp_307 = null;
              } else {
                _tmp_307 = _cursor.getString(_cursorIndexOfBlurred_5);
              }
              _tmp_301 = new Thumbnail(_tmp_303,_tmp_304,_tmp_305,_tmp_306,_tmp_307);
            }
            // The same slot order as in the other readers.
            _tmp_264 = new ThumbnailsImp(_tmp_266,_tmp_273,_tmp_280,_tmp_287,_tmp_294,_tmp_301);
          }
          final LiveEvent.LiveVideoReference _tmp_308;
          final boolean _tmp_309;
          // The reference is null only when all three latest_video_ columns are NULL. Otherwise
          // the id is read as a primitive long, the status text goes through
          // __LiveStatus_stringToEnum, which throws on unknown text, and scheduledAt goes through
          // toDate.
          _tmp_309 = _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfScheduledAt);
          if (_tmp_309) {
            _tmp_308 = null;
          } else {
            final long _tmp_310;
            _tmp_310 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmp_311;
            _tmp_311 = _cursor.getString(_cursorIndexOfStatus);
            final LiveStatus _tmp_312;
            _tmp_312 = __LiveStatus_stringToEnum(_tmp_311);
            final java.util.Date _tmp_313;
            final java.lang.Long _tmp_314;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_314 = null;
            } else {
              _tmp_314 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            _tmp_313 = __dateTypeConverter.toDate(_tmp_314);
            // Constructor order is id, status, scheduled date.
            _tmp_308 = new LiveEvent.LiveVideoReference(_tmp_310,_tmp_312,_tmp_313);
          }
          // There are 17 positional arguments, in the order id, title, description, pageUrl,
          // siteId, thumbnails, createdAt, updatedAt, metadata, canonicalCollectionId,
          // commentsEnabled, isFree, productIds, slug, itemsCount, shortDescription, latest video.
          // Thumbnails sits sixth, not in cursor order. Several arguments share a type, so if
          // LiveEvent's constructor is reordered this call must change to match, or values will
          // land in the wrong fields without a compile error.
          _tmpItem = new LiveEvent(_tmp_243,_tmp_244,_tmp_245,_tmp_246,_tmp_247,_tmp_264,_tmp_249,_tmp_251,_tmp_253,_tmp_254,_tmp_255,_tmp_257,_tmp_260,_tmp_261,_tmp_262,_tmp_263,_tmp_308);
        }
        // The position is kept even for a null live event.
        _item = new IndexedLiveEvent(_tmpItem, _tmpChildPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a lazy Single holding the number of links that match all four keys, so the result is 0
  // when the link is absent. Nothing is queried until subscription. Each subscription runs call()
  // again on the same bound statement, so repeated subscriptions see the current table.
  @Override
  public Single<Integer> contains(final long parentId, final int parentType, final long childId,
      final int childType) {
    // The WHERE clause tests the child before the parent, so the binding order below differs from
    // the method's parameter order.
    final String _sql = "\n        SELECT COUNT(*) FROM item_relationships\n        WHERE child_id = ? AND child_type = ?\n        AND parent_id = ? AND parent_type = ?\n    ";
    // Four argument slots. The pooled query is released in finalize, not right after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Slots follow the SQL: childId goes to 1, childType to 2, parentId to 3, parentType to 4. For
    // example, contains(10, 2, 55, 0) binds 55, 0, 10, 2. Swapping the pairs would check the
    // reverse link.
    _statement.bindLong(_argIndex, childId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, childType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, parentType);
    // RxRoom.createSingle calls the callable on subscription, on whatever thread the subscriber
    // arranges. Exceptions from call(), including EmptyResultSetException, reach the subscriber as
    // errors.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is false only when the query returned no row. Column 0 is the COUNT(*)
          // value.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing or NULL count becomes EmptyResultSetException, with the SQL text in the
          // message, because a Single must emit a value or an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay bound for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Gives the pooled query back only when the callable is garbage-collected, because the
      // Single may run the same statement on any later subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronously counts a parent's links across all child types, joining no content table. For
  // example, a parent with 3 links of type 0 and 2 of type 1 gives 5. It returns 0 when the cursor
  // holds no row.
  @Override
  public int count(final long parentId, final int parentType) {
    final String _sql = "SELECT COUNT(*) FROM item_relationships\n        WHERE parent_id = ? AND parent_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 holds the COUNT(*) result, read as an int.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released in finally, so both happen even if
      // reading throws.
      _statement.release();
    }
  }

  // Returns an empty list: each converter this class uses is created in its own field, so none has
  // to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns the stored liveStatus text into a LiveStatus. Null maps to null. Text outside the five
  // names throws IllegalArgumentException, with the value in the message, and that ends the
  // enclosing list read.
  private LiveStatus __LiveStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // A switch on a String compares with equals, so matching is case-sensitive: "STARTED" maps,
    // while "started" throws.
    switch(_value) {
      case "STARTED": return LiveStatus.STARTED;
      case "PENDING": return LiveStatus.PENDING;
      case "ENDED": return LiveStatus.ENDED;
      case "PREVIEW": return LiveStatus.PREVIEW;
      case "DISCONNECTED": return LiveStatus.DISCONNECTED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
