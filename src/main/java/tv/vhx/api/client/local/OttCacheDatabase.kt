package tv.vhx.api.client.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import tv.vhx.api.client.local.collection.CollectionDao
import tv.vhx.api.client.local.item.ItemRelationshipDao
import tv.vhx.api.client.local.liveevents.LiveEventDao
import tv.vhx.api.client.local.products.ProductDao
import tv.vhx.api.client.local.purchase.PurchaseDao
import tv.vhx.api.client.local.video.VideoDao
import tv.vhx.api.client.local.video.files.VideoFileDao

/**
 * Room database caching what the API returned: collections, videos and their files, live events,
 * products and the user's purchases, with the ordered links from each parent to its children.
 */
abstract class OttCacheDatabase : RoomDatabase() {

    abstract fun collections(): CollectionDao

    abstract fun videos(): VideoDao

    abstract fun items(): ItemRelationshipDao

    abstract fun videoFiles(): VideoFileDao

    abstract fun liveEvents(): LiveEventDao

    abstract fun products(): ProductDao

    abstract fun purchases(): PurchaseDao

    companion object {

        /**
         * A file of its own, apart from the offline content, so the cache can be dropped without
         * touching downloads.
         */
        private const val DB_NAME = "vimeo_ott_cache.db"

        /**
         * The schema is at its first version, so there is nothing to migrate.
         */
        fun create(context: Context) =
            Room.databaseBuilder(
                        context,
                        OttCacheDatabase::class.java,
                        DB_NAME
                    )
                .build()
    }
}
