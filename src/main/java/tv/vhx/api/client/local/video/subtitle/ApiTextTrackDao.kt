package tv.vhx.api.client.local.video.subtitle

import androidx.room.Dao

/**
 * Room access to the api_text_tracks table of the offline content database.
 */
@Dao
interface ApiTextTrackDao
