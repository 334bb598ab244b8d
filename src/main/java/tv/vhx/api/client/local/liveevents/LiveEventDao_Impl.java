package tv.vhx.api.client.local.liveevents;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of LiveEventDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveEventDao_Impl implements LiveEventDao {
  private final RoomDatabase __db;

  public LiveEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
