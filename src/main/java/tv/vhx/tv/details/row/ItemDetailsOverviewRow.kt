/*
 * Builds the action row of an item's details screen. Each action is kept in a fixed slot of a
 * SparseArrayObjectAdapter, keyed by its position, so showing an action replaces whatever held
 * that slot and hiding one clears it. The init block installs the adapter with the one-line
 * presenter. For a Collection it then applies an empty CTA list and may put Loading in the first
 * slot. Callers then pass CTAs and the My List state to updateActions, and toggle the live CTA
 * with updateWatchLive.
 */
package tv.vhx.tv.details.row

import androidx.leanback.widget.Action
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.SparseArrayObjectAdapter
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.OttVideo
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.item.MetadataHolder
import tv.vhx.api.models.item.hasTrailer
import tv.vhx.controllers.access.AccessController
import tv.vhx.controllers.access.AccessResult
import tv.vhx.tv.details.presenter.ItemDetailsOneLineActionPresenter
import tv.vhx.ui.item.ItemContext
import tv.vhx.ui.item.action.CallToAction

class ItemDetailsOverviewRow(
    val itemContext: ItemContext<*>
) : DetailsOverviewRow(itemContext.item) {

    init {
        // This must be assigned first, because the show and hide helpers cast actionsAdapter to
        // SparseArrayObjectAdapter and silently do nothing if the cast fails.
        actionsAdapter = SparseArrayObjectAdapter(ItemDetailsOneLineActionPresenter())

        if (itemContext.item is Collection) {
            // An empty list clears both CTA slots and the start-over slot. Passing false instead
            // of null means My List can still appear if access is granted.
            updateActions(emptyList(), false)

            // Runs after updateActions, which would otherwise clear the first slot. For example,
            // filesCount 3 with itemsCount 10 shows Loading, while 10 and 10 does not.
            if (itemContext.item.filesCount < itemContext.item.itemsCount) {
                this.showAction(ItemAction.Loading)
            }
        }
    }

    private val currentItem: Item
        get() = itemContext.item

    private fun setActionVisibility(itemAction: ItemAction, show: Boolean) {
        if (show) {
            showAction(itemAction)
        } else {
            hideAction(itemAction)
        }
    }

    private fun hideAction(itemAction: ItemAction) {
        hideActionAtPosition(itemAction.position)
    }

    /**
     * Clearing one key leaves the other slots untouched. SparseArrayObjectAdapter lists items in
     * ascending key order, so slot numbers set the display order.
     */
    private fun hideActionAtPosition(itemActionPosition: Int) {
        (this.actionsAdapter as? SparseArrayObjectAdapter)
            ?.clear(itemActionPosition)
    }

    private fun showAction(itemAction: ItemAction) {
        (this.actionsAdapter as? SparseArrayObjectAdapter)
            ?.set(itemAction.position, itemAction)
    }

    fun updateActions(ctaList: List<CallToAction>, isOnMyList: Boolean?) {
        // Metadata is shown only for a MetadataHolder whose hasInteractiveMetadata is true.
        setActionVisibility(ItemAction.Metadata, currentItem is MetadataHolder && (currentItem as MetadataHolder).hasInteractiveMetadata)

        if (currentItem.hasTrailer) {
            showAction(ItemAction.Trailer())
        } else {
            hideActionAtPosition(ItemAction.TRAILER_POSITION)
        }

        val ctas = ctaList.map { cta ->
            ItemAction.TvCallToAction(cta)
        }

        // find takes the first CTA mapped to this slot, and later ones mapped to the same slot are
        // dropped. For example, [Subscribe, Purchase] gives Subscribe in slot 0 and Purchase in
        // slot 1. With no match the slot is cleared, which also removes a Loading or WatchLive
        // action shown earlier.
        ctas.find { it.position == ItemAction.FIRST_CTA_POSITION }?.let { cta ->
            showAction(cta)
        } ?: hideActionAtPosition(ItemAction.FIRST_CTA_POSITION)

        ctas.find { it.position == ItemAction.SECOND_CTA_POSITION }?.let { cta ->
            showAction(cta)
        } ?: hideActionAtPosition(ItemAction.SECOND_CTA_POSITION)

        // Matched by type rather than position, although TvCallToAction maps StartOver to
        // START_OVER_POSITION anyway.
        ctas.find { it.callToAction is CallToAction.StartOver }?.let { cta ->
            showAction(cta)
        } ?: hideActionAtPosition(ItemAction.START_OVER_POSITION)

        val showMyList = AccessController.checkMyList(itemContext) == AccessResult.Granted

        // A null isOnMyList hides the action even when access is granted.
        if (isOnMyList != null && showMyList) {
            showAction(ItemAction.MyList(currentItem, isOnMyList))
        } else {
            hideActionAtPosition(ItemAction.MY_LIST_POSITION)
        }
    }

    /**
     * The itemContext parameter shadows the property. Going live takes over the first CTA slot.
     * Going off-air clears that slot and does not restore the CTA it replaced, so only a later
     * updateActions call brings one back.
     */
    fun updateWatchLive(itemContext: ItemContext<OttVideo>, isLive: Boolean) {
        if (isLive) {
            showAction(ItemAction.TvCallToAction(CallToAction.WatchLive(itemContext)))
        } else {
            hideActionAtPosition(ItemAction.FIRST_CTA_POSITION)
        }
    }

    /**
     * id is passed to Action, position is the adapter key, and iconRes may be a drawable or
     * attribute id, or 0 for none. isSelected is copied to the button's selected state by the
     * presenter.
     */
    sealed class ItemAction(
        id: Long,
        val position: Int,
        label: String,
        val iconRes: Int,
        val isSelected: Boolean = false
    ) : Action(id, label) {

        class TvCallToAction(
            val callToAction: CallToAction
        ) : ItemAction(
            id = when (callToAction) {
                is CallToAction.Authenticate -> AUTHENTICATE_ID
                is CallToAction.StartWatching -> START_WATCHING_ID
                is CallToAction.StartOver -> START_OVER_ID
                is CallToAction.Purchase -> BUY_OR_RENT_ID
                is CallToAction.ResumeWatching -> RESUME_WATCHING_ID
                is CallToAction.WatchLive -> WATCH_LIVE_ID
                is CallToAction.Subscribe -> SUBSCRIBE_ID
                is CallToAction.SetReminder -> SET_REMINDER_ID
                is CallToAction.HowToWatch -> HOW_TO_WATCH_ID
                is CallToAction.HowToUpgrade -> HOW_TO_UPGRADE_ID
                is CallToAction.PreOrdered -> PRE_ORDERED_ID
            },
            position = when (callToAction) {
                is CallToAction.Authenticate -> FIRST_CTA_POSITION
                is CallToAction.StartWatching -> FIRST_CTA_POSITION
                is CallToAction.StartOver -> START_OVER_POSITION
                is CallToAction.Purchase -> SECOND_CTA_POSITION
                is CallToAction.ResumeWatching -> FIRST_CTA_POSITION
                is CallToAction.WatchLive -> FIRST_CTA_POSITION
                is CallToAction.Subscribe -> FIRST_CTA_POSITION
                // Outside every fixed slot, so it is never picked as first or second CTA
                is CallToAction.SetReminder -> Int.MAX_VALUE
                is CallToAction.HowToWatch -> FIRST_CTA_POSITION
                is CallToAction.HowToUpgrade -> FIRST_CTA_POSITION
                is CallToAction.PreOrdered -> FIRST_CTA_POSITION
            },
            label = callToAction.label,
            iconRes = callToAction.iconResourceId
        )

        /**
         * Loading is a single shared object, and its label is resolved once, when the object is
         * first used.
         */
        object Loading : ItemAction(
            id = LOADING_ID,
            label = VHXApplication.getString(R.string.item_details_start_watching_button),
            iconRes = R.attr.accentPlayIconDrawable,
            position = FIRST_CTA_POSITION
        )

        /**
         * Being a class, a new Trailer is created on each updateActions call, and it replaces the
         * previous one in its slot.
         */
        class Trailer : ItemAction(
            id = TRAILER_ID,
            label = VHXApplication.getString(R.string.general_actions_trailer_button),
            iconRes = R.attr.accentPlayIconDrawable,
            position = TRAILER_POSITION
        )

        /**
         * The label is always the add-to-list string. Whether the item is on the list is shown
         * only through the icon and the selected state.
         */
        class MyList(
            val item: Item,
            isOnMyList: Boolean
        ) : ItemAction(
            id = MY_LIST_ID,
            label = VHXApplication.getString(R.string.general_actions_add_to_my_list_button),
            iconRes = if (isOnMyList) R.attr.accentMyListRemoveIconDrawable else R.attr.accentMyListIconDrawable,
            isSelected = isOnMyList,
            position = MY_LIST_POSITION
        )

        /**
         * With iconRes 0, the presenter uses the Action's own icon for this button.
         */
        object Metadata : ItemAction(
            id = METADATA_ID,
            label = VHXApplication.getString(R.string.item_details_description_expand_button),
            iconRes = 0,
            position = METADATA_POSITION
        )

        companion object {
            // Ids are kept distinct across all actions. Only some are public, so code outside this
            // class can tell those actions apart.
            private const val LOADING_ID = 1L
            private const val START_OVER_ID = 2L
            private const val TRAILER_ID = 3L
            const val MY_LIST_ID = 4L
            const val METADATA_ID = 5L
            private const val AUTHENTICATE_ID = 11L
            private const val RESUME_WATCHING_ID = 12L
            const val START_WATCHING_ID = 13L
            private const val SUBSCRIBE_ID = 14L
            private const val BUY_OR_RENT_ID = 15L
            private const val WATCH_LIVE_ID = 16L
            private const val SET_REMINDER_ID = 17L
            private const val HOW_TO_WATCH_ID = 18L
            private const val PRE_ORDERED_ID = 19L
            private const val HOW_TO_UPGRADE_ID = 20L

            // These slot values must stay distinct.
            const val FIRST_CTA_POSITION = 0
            const val SECOND_CTA_POSITION = 1
            const val START_OVER_POSITION = 2
            const val TRAILER_POSITION = 3
            const val MY_LIST_POSITION = 4
            // Metadata has the highest slot of all shown actions, so it is listed last in the row.
            private const val METADATA_POSITION = 5
        }
    }
}
