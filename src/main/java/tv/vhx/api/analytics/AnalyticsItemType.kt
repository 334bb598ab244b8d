package tv.vhx.api.analytics

import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.OttVideo
import tv.vhx.api.models.product.OTTProduct

/**
 * The kind of item an analytics event is about.
 */
enum class AnalyticsItemType {
    Video,
    Collection,
    LiveEvent,
    Product;

    /**
     * Anything that is none of these four model types yields null, so callers must allow for no
     * item type.
     */
    companion object {
        /**
         * The analytics kind of item, or null for an item with none (an extra file, for one).
         */
        fun from(item: Item): AnalyticsItemType? = when (item) {
            // The model classes share names with the constants, so they are named in full.
            is OttVideo -> Video
            is tv.vhx.api.models.collection.Collection -> Collection
            is tv.vhx.api.models.live.LiveEvent -> LiveEvent
            is OTTProduct -> Product
            else -> null
        }
    }
}
