/*
 * Holds the database it is constructed with yet issues no queries, and getRequiredConverters
 * answers with an empty list since nothing here needs type conversion.
 */
package tv.vhx.api.client.local.video.files;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of VideoFileDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoFileDao_Impl implements VideoFileDao {
  private final RoomDatabase __db;

  public VideoFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
