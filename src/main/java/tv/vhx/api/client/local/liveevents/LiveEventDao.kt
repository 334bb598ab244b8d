package tv.vhx.api.client.local.liveevents

import androidx.room.Dao

/**
 * Room access to the live_events table of the cache database.
 */
@Dao
interface LiveEventDao
