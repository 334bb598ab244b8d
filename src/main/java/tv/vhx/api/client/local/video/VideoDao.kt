package tv.vhx.api.client.local.video

import androidx.room.Dao

/**
 * Room access to the videos table of the cache database.
 */
@Dao
interface VideoDao
