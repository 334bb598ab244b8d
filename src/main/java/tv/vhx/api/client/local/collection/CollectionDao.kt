package tv.vhx.api.client.local.collection

import androidx.room.Dao

/**
 * Room access to the collections table of the cache database.
 */
@Dao
interface CollectionDao
