package tv.vhx.api.client.local.products

import androidx.room.Dao

/**
 * Room access to the products table of the cache database.
 */
@Dao
interface ProductDao
