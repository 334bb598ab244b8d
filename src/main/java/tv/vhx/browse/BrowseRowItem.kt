package tv.vhx.browse

import com.vimeo.player.ott.models.Item
import tv.vhx.ui.item.ItemContext

/**
 * One cell of a browse row: an item of the row's category.
 */
data class BrowseRowItem(val itemContext: ItemContext<Item>)
