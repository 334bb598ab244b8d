package tv.vhx.ui.item

import com.vimeo.player.ott.models.video.OttVideo
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.controllers.access.AccessController

/**
 * True when one of the products that hold the item is unlocked for the user. A product holds
 * itself; items that name no product (collections, extras) are in none.
 */
fun ItemContext<*>.isAvailableInUnlockedProduct(): Boolean {
    // The local copy lets each branch smart-cast the item to its own type.
    val productIds = when (val item = item) {
        is OttVideo -> item.productIds
        is LiveEvent -> item.productIds
        is OTTProduct -> listOf(item.id)
        else -> null
    }
    // An item that is in no product gives an empty list, and any() on an empty list is false, so
    // it counts as locked.
    return productIds.orEmpty().any { AccessController.isProductUnlocked(it) }
}
