package tv.vhx.collection.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vimeo.player.ott.models.Item
import tv.vhx.R
import tv.vhx.ui.item.ItemContext

/**
 * A list cell for one item (phone or tablet collection item layout): its title; a tap asks to open
 * the item, a long press to take it off the user's list. In the player's metadata search the long
 * press is left off, since there is no list to take it from.
 */
class VHXListItemHolder(view: View, private val isMetadataPlayerContext: Boolean = false) : RecyclerView.ViewHolder(view) {

    /**
     * What a cell asks of the screen that shows it.
     */
    sealed class ListItemAction {
        data class Select(val itemContext: ItemContext<Item>) : ListItemAction()
        data class Remove(val position: Int, val itemContext: ItemContext<Item>) : ListItemAction()
    }

    var onItemActionCallback: ((ListItemAction) -> Unit)? = null

    private val title: TextView = view.findViewById(R.id.title)

    fun bind(itemContext: ItemContext<Item>) {
        title.text = itemContext.item.title
        // Listeners are reset on each bind because holders are reused. The callback is read at tap
        // time, so it may be set after bind.
        itemView.setOnClickListener { onItemActionCallback?.invoke(ListItemAction.Select(itemContext)) }
        if (isMetadataPlayerContext) {
            // Clearing the listener explicitly leaves no long press from an earlier bind.
            itemView.setOnLongClickListener(null)
        } else {
            itemView.setOnLongClickListener {
                // The position is read at press time, so it reflects moves since bind. It can be
                // NO_POSITION while the adapter updates.
                onItemActionCallback?.invoke(ListItemAction.Remove(bindingAdapterPosition, itemContext))
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
}
