package tv.vhx.api.analytics.local

import androidx.room.Dao

/**
 * Room access to the video_events table of the offline content database.
 */
@Dao
interface AnalyticsVideoEventDao
