/*
 * Decides what a user may do with an item: watch, comment, add to My List, download, share, set a
 * reminder or remove. Each check reads the item from an ItemContext and combines its type and
 * flags with the login state in the app preferences, subscriber status, Branded settings and the
 * unlocked product ids held by AccessApiClient's LiveData. The check methods return an
 * AccessResult, either Granted or a denial that says whether purchase or registration is needed,
 * while canWatch and canComment return Booleans. The object keeps no state of its own, so each
 * answer reflects whatever permissions were cached when it is called.
 */
package tv.vhx.controllers.access

import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.OttVideo

import tv.vhx.VHXApplication
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.item.extractRealItem
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.purchased.PurchasedProduct
import tv.vhx.api.models.video.isLiveEventLatest
import tv.vhx.controllers.UserController
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext
import tv.vhx.ui.item.isAvailableInUnlockedProduct
import tv.vhx.util.Branded

object AccessController {
    // -- Helpers --

    private val unlockedProductIds: List<Long>
        get() = AccessApiClient.getUnlockedProductIdsLiveData().value ?: emptyList()

    /**
     * Reads the LiveData's current value on each call, so before any value has been posted every
     * product counts as locked.
     */
    fun isProductUnlocked(productId: Long) =
        unlockedProductIds.contains(productId)

    // -- Watch --

    private fun canWatchIsFree(item: Item) : Boolean {
        return when (item) {
            is OttVideo -> item.isFree
            is LiveEvent -> item.isFree
            else -> false
        }
    }

    /**
     * Collections are always watchable; any other item needs to be a free OttVideo or LiveEvent,
     * or belong to an unlocked product, so a paid video outside every unlocked product returns
     * false.
     */
    fun canWatch(itemContext: ItemContext<*>) : Boolean {
        return when (itemContext.item) {
            is Collection -> true
            else -> when {
                canWatchIsFree(itemContext.item) -> true
                itemContext.isAvailableInUnlockedProduct() -> true
                else -> false
            }
        }
    }

    fun checkWatch(itemContext: ItemContext<*>) =
        if (canWatch(itemContext)) AccessResult.Granted else AccessResult.AccessDenied.RequiresPurchase(itemContext)

    /**
     * Commenting needs both a logged-in user and watch access; a logged-out user is refused even
     * for a free video.
     */
    fun canComment(itemContext: ItemContext<*>) =
        VHXApplication.preferences.isLoggedIn && canWatch(itemContext)

    // My List

    fun checkMyList(itemContext: ItemContext<*>): AccessResult {
        val item = itemContext.item.extractRealItem()

        return when {
            // Order matters: a latest live-event video is refused before the collection or
            // subscription rules can grant it, and inside a collection only login is required,
            // whatever the video's price.
            item is OttVideo -> when {
                item.isLiveEventLatest() -> AccessResult.AccessDenied.NotAllowed
                itemContext.parent is ContextParent.Collection -> when {
                    !VHXApplication.preferences.isLoggedIn -> AccessResult.AccessDenied.RequiresRegistration
                    else -> AccessResult.Granted
                }
                // Outside a collection, the video must be free or tied to a subscription or brand
                // product, and a logged-out user is then asked to register rather than refused.
                isAvailableInSubscriptions(item) || item.isFree -> when {
                    !VHXApplication.preferences.isLoggedIn -> AccessResult.AccessDenied.RequiresRegistration
                    else -> AccessResult.Granted
                }
                else -> AccessResult.AccessDenied.NotAllowed
            }
            item is Collection || item is LiveEvent -> {
                when {
                    !VHXApplication.preferences.isLoggedIn -> AccessResult.AccessDenied.RequiresRegistration
                    else -> AccessResult.Granted
                }
            }
            else -> AccessResult.AccessDenied.NotAllowed
        }
    }

    // Download

    fun checkDownload(itemContext: ItemContext<*>, isOnlyOnPreOrder: Boolean? = null): AccessResult {
        val item = itemContext.item

        return when {
            // A true pre-order flag refuses the download before the item type is looked at; null
            // and false both fall through to the type checks.
            isOnlyOnPreOrder == true -> AccessResult.AccessDenied.NotAllowed
            item is ExtraFile -> when{
                itemContext.isAvailableInUnlockedProduct() -> AccessResult.Granted
                else -> AccessResult.AccessDenied.RequiresPurchase(itemContext)
            }
            // Live videos are never downloadable; other videos need to be free for a subscriber,
            // or part of an unlocked product, and otherwise the result asks for a purchase.
            item is OttVideo -> when {
                item.isLiveVideo -> AccessResult.AccessDenied.NotAllowed
                (item.isFree && UserController.isSubscriber) || itemContext.isAvailableInUnlockedProduct() -> AccessResult.Granted
                else -> AccessResult.AccessDenied.RequiresPurchase(itemContext)
            }
            else -> AccessResult.AccessDenied.NotAllowed
        }
    }

    // Share

    fun checkShare(itemContext: ItemContext<*>): AccessResult {
        return when {
            // The kids flag refuses sharing for every item; otherwise sharing is always granted.
            Branded.madeForKids -> AccessResult.AccessDenied.NotAllowed
            else -> AccessResult.Granted
        }
    }

    // Reminder

    fun checkReminder(itemContext: ItemContext<*>): AccessResult {
        return when (val item = itemContext.item) {
            is OttVideo -> {
                // A reminder fits only a live video still pending or in preview that has a
                // scheduled time; a pending video with no scheduledAt is refused.
                val isUpcomingLiveEvent = item.isLiveVideo &&
                    listOf(LiveStatus.PENDING, LiveStatus.PREVIEW).contains(item.liveStatus) &&
                    item.scheduledAt != null

                when {
                    isUpcomingLiveEvent -> AccessResult.Granted
                    else -> AccessResult.AccessDenied.NotAllowed
                }
            }
            else -> AccessResult.AccessDenied.NotAllowed
        }
    }

    // Remove

    fun checkRemove(itemContext: ItemContext<*>): AccessResult {
        val item = itemContext.item

        // Only a purchased product whose purchase has expired can be removed; an active purchase
        // and every other item type are refused.
        return when (item) {
            is PurchasedProduct -> if (item.isPurchaseExpired) AccessResult.Granted else AccessResult.AccessDenied.NotAllowed
            else -> AccessResult.AccessDenied.NotAllowed
        }
    }

    // Misc. helpers

    private fun isAvailableInSubscriptions(video: OttVideo) : Boolean {

        // A video with null productIds is treated as tied to no product and returns false.
        val productIds = video.productIds ?: emptyList()

        return when {
            // Matches any subscription key, the free subscription id or the brand product id; for
            // productIds [5] and subscription keys {5, 7} the first test already returns true.
            Branded.subscriptions.keys.any { productIds.contains(it) } -> true
            productIds.contains(Branded.freeSubscriptionId) -> true
            productIds.contains(Branded.productId) -> true
            else -> false
        }
    }
}
