package tv.vhx.search

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.vimeo.player.ott.models.Item
import tv.vhx.R
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.ui.item.ItemContext

/**
 * The cells of the search results: an item, the footer message, or the footer spinner.
 */
sealed class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A result: its title; a tap asks to open it.
     */
    class ItemViewHolder(
        view: View,
        private val onListItemAction: (VHXListItemHolder.ListItemAction) -> Unit
    ) : SearchViewHolder(view) {

        private val title: TextView = view.findViewById(R.id.title)

        fun bind(item: Item) {
            title.text = item.title
            // The listener is set again on every bind, so a recycled holder opens the item it
            // shows now and not the one it was first bound to.
            itemView.setOnClickListener { onListItemAction(VHXListItemHolder.ListItemAction.Select(ItemContext(item))) }
        }
    }

    /**
     * The greeting before any search, or the message for a search that found nothing.
     */
    class MessageViewHolder(view: View) : SearchViewHolder(view) {

        private val message: TextView = view.findViewById(R.id.message)

        fun bind(@StringRes messageRes: Int) {
            message.setText(messageRes)
        }
    }

    /**
     * The spinner footer has no state, so it has nothing to bind.
     */
    class LoadingViewHolder(view: View) : SearchViewHolder(view)
}
