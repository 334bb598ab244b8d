/*
 * Keeps the database it is given but runs no statements against it; getRequiredConverters reports
 * an empty list because no column needs a type converter.
 */
package tv.vhx.api.client.local.video;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of VideoDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
