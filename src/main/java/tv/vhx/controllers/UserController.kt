package tv.vhx.controllers

import com.vimeo.player.ott.models.Item
import io.reactivex.Completable
import io.reactivex.Single
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.AnalyticsItemType
import tv.vhx.api.analytics.PlatformEventType
import tv.vhx.api.analytics.Screen
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.item.entityType
import tv.vhx.api.response.CollectionItemsPage
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

/**
 * What the signed-in user has: their My List and whether they subscribe to the brand.
 */
object UserController {

    /**
     * The signed-in user's My List; null when nobody is signed in.
     */
    val myListManager: MyListManager?
        get() = VHXApplication.preferences.userId?.let { MyListManager(it) }

    /**
     * True when one of the user's unlocked products is one of the brand's subscriptions.
     */
    val isSubscriber: Boolean
        get() {
            // These are the brand's subscriptions plus its product and free subscription ids;
            // unset ones are dropped.
            val subscriptionIds = Branded.subscriptions.keys + listOfNotNull(Branded.productId, Branded.freeSubscriptionId)
            // This reads the value held now without waiting. Before any value arrives, the answer
            // is false.
            return AccessApiClient.getUnlockedProductIdsLiveData().value.orEmpty().any { it in subscriptionIds }
        }

    /**
     * The watchlist of one user on the brand's site.
     */
    class MyListManager(private val userId: String) {

        /**
         * The site id is read per request.
         */
        private val siteId: String get() = Branded.siteId.toString()

        /**
         * Asks for the list filtered to this one item, so a single row answers.
         */
        fun isOnMyList(item: Item): Single<Boolean> =
            RestClient.apiServicesV2.getWatchlist(siteId, userId, 1, 1, 1, item.entityType, item.id)
                .map { it.items.isNotEmpty() }

        /**
         * The analytics event is sent only after the server completes; a failed add sends none.
         */
        fun addToWatchlist(itemContext: ItemContext<*>, screen: Screen): Completable =
            RestClient.apiServices.addToWatchlist(entity(itemContext.item))
                .doOnComplete { sendEvent(PlatformEventType.ADD_MY_LIST, itemContext, screen) }

        /**
         * As with adding, a failed removal sends no event.
         */
        fun removeFromWatchlist(itemContext: ItemContext<*>, screen: Screen): Completable =
            RestClient.apiServices.removeFromWatchlist(entity(itemContext.item))
                .doOnComplete { sendEvent(PlatformEventType.RM_MY_LIST, itemContext, screen) }

        /**
         * One page of the list, live events included; pages start at 1.
         */
        fun items(page: Int): Single<CollectionItemsPage> =
            RestClient.apiServicesV2.getWatchlist(siteId, userId, 1, page)

        /**
         * An item without an entity type sends an empty string rather than leaving the key out.
         */
        private fun entity(item: Item): Map<String, String> =
            mapOf("entity_type" to item.entityType.orEmpty(), "entity_id" to item.id.toString())

        private fun sendEvent(type: PlatformEventType, itemContext: ItemContext<*>, screen: Screen) {
            AnalyticsClient.sendEvent(
                type,
                screen = screen,
                itemId = itemContext.item.id,
                itemType = AnalyticsItemType.from(itemContext.item),
                parent = itemContext.parent,
                title = itemContext.item.title
            )
        }
    }
}
