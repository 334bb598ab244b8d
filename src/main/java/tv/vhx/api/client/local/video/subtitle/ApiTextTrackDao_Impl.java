/*
 * Holds only the RoomDatabase passed to its constructor and runs nothing on it;
 * getRequiredConverters returns an empty list, as no type converters are used.
 */
package tv.vhx.api.client.local.video.subtitle;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ApiTextTrackDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiTextTrackDao_Impl implements ApiTextTrackDao {
  private final RoomDatabase __db;

  public ApiTextTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
