/*
 * Stores and reads play_states rows. save upserts PlayState objects in one transaction through a
 * reusable insert adapter, while deleteAll and delete run shared DELETE statements at once on the
 * caller's thread. The two readers map one row back to a PlayState column by column. Each reader
 * binds videoId into a pooled query once and reruns it for every emission or subscription,
 * releasing it only when its callable is finalized. Booleans travel as 1 or 0, and platform may be
 * NULL.
 */
package tv.vhx.api.client.local.video.playstate;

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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tv.vhx.api.models.video.playstate.PlayState;

/**
 * Room's implementation of PlayStateDao for the play_states table of the offline content database.
 * The Observable emits again whenever play_states changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayStateDao_Impl implements PlayStateDao {
  // Database that every statement below is prepared against and whose transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Builds the upsert statement and binds one PlayState per row; shared by every save call.
  private final EntityInsertionAdapter<PlayState> __insertionAdapterOfPlayState;

  // Compiled once and handed out by acquire; each use must release it in a finally block so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlayStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayState = new EntityInsertionAdapter<PlayState>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an insert that collides with an existing row's unique key into a
        // replacement, so saving over a conflicting row overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `play_states` (`videoId`,`timeCodeInSeconds`,`durationInSeconds`,`platform`,`timestamp`,`completed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayState value) {
        // Placeholders are 1-based and follow the column list in the query; changing either order
        // without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getVideoId());
        stmt.bindLong(2, value.getTimeCodeInSeconds());
        stmt.bindLong(3, value.getDurationInSeconds());
        // A null platform has to be bound as NULL explicitly, since bindString takes a value.
        if (value.getPlatform() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlatform());
        }
        stmt.bindLong(5, value.getTimestamp());
        // SQLite has no boolean type, so completed is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_states";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_states WHERE `videoId` = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final PlayState... playState) {
    // Nothing runs until the Completable is subscribed, and it then runs on the subscribing
    // thread; each new subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All given play states go in under one transaction. If any insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back the earlier rows too, and
        // the Completable fails. With no arguments, it commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayState.insert(playState);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the caller's thread rather than deferred like save; clearing an already empty
  // table is not an error.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The argument is matched against videoId, so a call removes that video's row; an id with no row
  // deletes nothing and raises nothing.
  @Override
  public void delete(final long playStateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playStateId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Observable<PlayState> playStateObservable(final long videoId) {
    // LIMIT 1 means at most one row is read, even if several rows shared the id.
    final String _sql = "SELECT * FROM play_states WHERE `videoId` = ? LIMIT 1";
    // Taken from Room's query pool with one argument slot and bound once; the same bound statement
    // serves every rerun, so it is not released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    // Passing false runs the query outside a transaction; listing play_states makes RxRoom rerun
    // the callable whenever that table is invalidated.
    return RxRoom.createObservable(__db, false, new String[]{"play_states"}, new Callable<PlayState>() {
      @Override
      public PlayState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfTimeCodeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCodeInSeconds");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final PlayState _result;
          // With no matching row, the result is null and that run emits no PlayState. For example,
          // videoId 42 with no saved state yields nothing until a row for 42 is saved.
          if(_cursor.moveToFirst()) {
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final long _tmpTimeCodeInSeconds;
            _tmpTimeCodeInSeconds = _cursor.getLong(_cursorIndexOfTimeCodeInSeconds);
            final long _tmpDurationInSeconds;
            _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            _result = new PlayState(_tmpVideoId,_tmpTimeCodeInSeconds,_tmpDurationInSeconds,_tmpPlatform,_tmpTimestamp,_tmpCompleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed read does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage collected, because the
        // Observable may need it again for any later rerun.
        _statement.release();
      }
    });
  }

  @Override
  public Single<PlayState> playStateSingle(final long videoId) {
    final String _sql = "SELECT * FROM play_states WHERE `videoId` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    // Each subscription runs the query anew with the same bound statement.
    return RxRoom.createSingle(new Callable<PlayState>() {
      @Override
      public PlayState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfTimeCodeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCodeInSeconds");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final PlayState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final long _tmpTimeCodeInSeconds;
            _tmpTimeCodeInSeconds = _cursor.getLong(_cursorIndexOfTimeCodeInSeconds);
            final long _tmpDurationInSeconds;
            _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            _result = new PlayState(_tmpVideoId,_tmpTimeCodeInSeconds,_tmpDurationInSeconds,_tmpPlatform,_tmpTimestamp,_tmpCompleted);
          } else {
            _result = null;
          }
          // A Single cannot succeed with null, so a missing row becomes an EmptyResultSetException
          // error that names the SQL; callers that treat "no state yet" as normal must handle that
          // error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, since a later subscription may run the callable again.
        _statement.release();
      }
    });
  }

  // Empty, because completed and the other columns map to primitive or String values inline, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
