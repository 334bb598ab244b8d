package tv.vhx.browse

import com.vimeo.player.ott.models.Item
import tv.vhx.ui.item.ItemContext

/**
 * What a browse row asks its screen to do.
 */
sealed class BrowseAction {
    /** Open the chosen item. */
    data class ItemSelected(val itemContext: ItemContext<Item>) : BrowseAction()
}
