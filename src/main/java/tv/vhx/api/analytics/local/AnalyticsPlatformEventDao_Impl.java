/*
 * Keeps the RoomDatabase passed to its constructor and reports an empty list of required type
 * converters.
 */
package tv.vhx.api.analytics.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of AnalyticsPlatformEventDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsPlatformEventDao_Impl implements AnalyticsPlatformEventDao {
  private final RoomDatabase __db;

  public AnalyticsPlatformEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The list is empty because the DAO has no query whose parameters or results need converting.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
