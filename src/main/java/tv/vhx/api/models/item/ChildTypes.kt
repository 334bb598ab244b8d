package tv.vhx.api.models.item

import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct

/**
 * The types of children, such as collections, products, or live events of a product or collection.
 */
class ChildTypes {

    companion object {
        const val VIDEO = 0
        const val COLLECTION = 1
        const val PRODUCT = 2
        const val LIVE_EVENT = 3

        /**
         * Checks run in order and anything not a collection, product or live event maps to VIDEO,
         * including extra files and live event videos.
         */
        fun fromItem(item: Item): Int {
            return when (item) {
                is Collection -> COLLECTION
                is OTTProduct -> PRODUCT
                is LiveEvent -> LIVE_EVENT
                else -> VIDEO
            }
        }
    }
}
