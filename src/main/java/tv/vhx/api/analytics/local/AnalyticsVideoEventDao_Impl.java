/*
 * Stores the RoomDatabase given at construction and declares, through getRequiredConverters, that
 * it needs no type converters.
 */
package tv.vhx.api.analytics.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of AnalyticsVideoEventDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsVideoEventDao_Impl implements AnalyticsVideoEventDao {
  private final RoomDatabase __db;

  public AnalyticsVideoEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The list is empty since no declared query takes or returns a type that needs conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
