/*
 * Handles clicks on leanback cards. Item cards first send a collection-item-selected analytics
 * event, and then the clicked card is routed to a navigation target when a navigation controller
 * is present. Both dependencies are open properties that default to null, so subclasses supply
 * them. With a null controller nothing navigates, and with a null router item and parent view-all
 * clicks do nothing and analytics stop early. The analytics path writes the row index into the
 * item's context parent before reading it back, which mutates the parent object.
 */
package tv.vhx.tv

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.AnalyticsItemType
import tv.vhx.api.analytics.Screen
import tv.vhx.api.analytics.bigpicture.BigPictureEvent
import tv.vhx.api.analytics.bigpicture.VxCollectionType
import tv.vhx.extension.debugLog
import tv.vhx.navigation.NavigationController
import tv.vhx.navigation.NavigationOptions
import tv.vhx.navigation.NavigationTarget
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.itemsgrid.TvItemsGridFragment
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext

open class OnCardItemViewClickedListener : OnItemViewClickedListener {
    open val navigationController: NavigationController? = null
    open val itemRouter: ItemRouter? = null

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        cardItem: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val isItem = cardItem is CardPresenter.CardItem.Item
        if (isItem) {
            // The index is only known for ArrayObjectAdapter rows that hold the card; otherwise a
            // null index is sent.
            val adapter = (row as? ListRow)?.adapter as? ArrayObjectAdapter
            // indexOf returns -1 when the card is missing, which takeIf turns into null, while a
            // card at position 3 sends 3.
            sendItemSelectedAnalytics(cardItem, indexOnRow = adapter?.indexOf(cardItem)?.takeIf { it >= 0 })
        }

        // When no controller is set, the whole routing block is skipped.
        navigationController?.apply {
            when (cardItem) {
                is CardPresenter.CardItem.ViewAll -> {
                    when (cardItem) {
                        is CardPresenter.CardItem.ViewAll.Parent -> {
                            itemRouter?.getTargetFor(
                                ItemContext(cardItem.item),
                                NavigationOptions.VIEW_MORE
                            )?.let {
                                navigateTo(it)
                            }
                        }
                        is CardPresenter.CardItem.ViewAll.Search -> {
                            // Search view-all builds the grid fragment directly, without the
                            // router, and uses the query as its subtitle and no title.
                            navigateTo(
                                NavigationTarget.Fragment(
                                    TvItemsGridFragment.newInstance(
                                        title = null,
                                        subtitle = cardItem.contentType.query,
                                        screen = Screen.SEARCH,
                                        contentType = cardItem.contentType
                                    )
                                )
                            )
                        }
                    }
                }
                is CardPresenter.CardItem.Placeholder -> {
                    // Nothing to do
                }
                is CardPresenter.CardItem.Item -> {
                    itemRouter?.let {
                        it.getTargetFor(cardItem.itemContext)?.let { target ->
                            navigateTo(target)
                        }
                    }
                }
                else -> debugLog("The following item type is not supported: $cardItem")
            }
        }
    }

    open fun sendItemSelectedAnalytics(cardItem: CardPresenter.CardItem.Item, indexOnRow: Int?) {
        val itemContext = cardItem.itemContext

        // Items without a parent context send no event.
        val contextParent = itemContext.parent ?: return

        // A null index keeps whatever itemIndex the parent already held.
        indexOnRow?.let {
            contextParent.itemIndex = it
        }

        // Only category parents can be featured, and every other parent reports false.
        val isFeatured = (contextParent as? ContextParent.Collection.Category)?.featured ?: false
        val collectionPublicId = contextParent.id
        val collectionType = VxCollectionType.from(contextParent)

        val eventEntityId = itemContext.item.id
        val eventEntitySequenceNumber = contextParent.itemIndex
        val eventCollectionItemsTotal = contextParent.itemsTotal

        // Items with no analytics type, or a router without a screen, send no event.
        val itemType = AnalyticsItemType.from(itemContext.item) ?: return

        val screen = itemRouter?.screen ?: return

        BigPictureEvent.CollectionItemSelected(
            isFeatured = isFeatured,
            collectionPublicId = collectionPublicId,
            collectionType = collectionType,
            eventEntityId = eventEntityId,
            eventEntitySequenceNumber = eventEntitySequenceNumber,
            eventCollectionItemsTotal = eventCollectionItemsTotal,
            eventEntityType = itemType,
            screen = screen
        ).also {
            AnalyticsClient.sendEvent(it)
        }
    }
}
