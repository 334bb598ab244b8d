package tv.vhx.api.client.local.video.files

import androidx.room.Dao

/**
 * Room access to the video_files table of the cache database.
 */
@Dao
interface VideoFileDao
