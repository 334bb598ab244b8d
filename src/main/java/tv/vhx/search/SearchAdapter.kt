/*
 * Shows paged search results in a list followed by one extra footer cell, which shows either a
 * loading indicator or a message. A load-state listener turns each refresh state into a Stage.
 * Every Stage change redraws the whole list. getItemViewType then reads the Stage to choose the
 * footer layout, and onBindViewHolder reads it to choose which message to show or to hide the
 * cell. Layout resource ids serve as view types, so onCreateViewHolder inflates the view type
 * directly. Callers can also report failures through onError, which forces LOADED after a
 * first-page error.
 */
package tv.vhx.search

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import tv.vhx.R
import tv.vhx.api.legacy.ListReceiverError
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.extension.inflate
import tv.vhx.lists.Listable
import tv.vhx.lists.UserListAdapter
import tv.vhx.util.Device

class SearchAdapter(
    val emptyMessageRes: Int,
    private val onListItemAction: (VHXListItemHolder.ListItemAction) -> Unit,
    private val onNetworkError: () -> Unit,
) : PagingDataAdapter<Listable, SearchViewHolder>(UserListAdapter.DiffItemCallback()) {

    companion object {
        const val ITEM = R.layout.phone_collection_item_layout
        const val ITEM_LARGE = R.layout.tablet_collection_item_layout
        const val MESSAGE = R.layout.search_cell_message
        const val LOADING = R.layout.cell_loading
    }

    /**
     * The setter redraws everything on every assignment, even of the same value, because the
     * footer's view type and message both depend on the stage.
     */
    var stage: Stage? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        addLoadStateListener { loadState ->
            stage = when (loadState.refresh) {
                is LoadState.Loading -> Stage.SEARCHING
                is LoadState.NotLoading -> {
                    // With no items after a finished refresh the greeting appears, not the
                    // empty-result message. An error refresh gives LOADED, so an empty list then
                    // shows emptyMessageRes.
                    if (!isEmpty())  Stage.LOADED
                    else Stage.NO_INPUT
                }
                is LoadState.Error -> Stage.LOADED
            }
        }
    }

    fun isEmpty(): Boolean {
        // The parent's count holds only paged items; the footer is not included.
        return super.getItemCount() == 0
    }

    override fun getItemCount(): Int {
        // One more than the paged items, so the footer cell always exists after them; with no
        // items, position 0 is that footer.
        return super.getItemCount() + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // viewType is itself a layout resource id, so it is inflated without any mapping.
        val view = parent.inflate(viewType)

        return when(viewType) {
            ITEM_LARGE, ITEM -> SearchViewHolder.ItemViewHolder(view, onListItemAction)
            MESSAGE -> SearchViewHolder.MessageViewHolder(view)
            LOADING -> SearchViewHolder.LoadingViewHolder(view)
            else -> SearchViewHolder.ItemViewHolder(view, onListItemAction)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        if (setOf(ITEM_LARGE, ITEM).contains(itemViewType)) {
            (holder as? SearchViewHolder.ItemViewHolder)?.let {
                // This assumes every paged entry is a Listable.Item.
                val item = getItem(position) as Listable.Item
                it.bind(item.item)
            }
        } else if (itemViewType == MESSAGE) {
            // Holders are recycled, so visibility is reset here because an earlier bind may have
            // left the cell INVISIBLE.
            holder.itemView.visibility = View.VISIBLE
            if (stage == Stage.NO_INPUT) {
                (holder as? SearchViewHolder.MessageViewHolder)?.bind(R.string.search_greetings_message_text)
            } else if (stage == Stage.LOADED && super.getItemCount() == 0) {
                (holder as? SearchViewHolder.MessageViewHolder)?.bind(emptyMessageRes)
            } else {
                // For example, when the stage is LOADED with items, or null, the footer keeps its
                // space but shows nothing.
                holder.itemView.visibility = View.INVISIBLE
            }
        } else {
            // loading cell fills the list when there are no items yet, otherwise wraps its content
            holder.itemView.layoutParams?.height = if (super.getItemCount() == 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With 3 items, positions 0 to 2 are items and position 3 is the footer.
            super.getItemCount() -> {
                if (stage == Stage.SEARCHING) LOADING
                else MESSAGE
            }
            else -> if (Device.type == Device.Type.TABLET) ITEM_LARGE else ITEM
        }
    }

    fun indexOf(itemId: Long): Int {
        // This scans the paged items in order and returns the first match, or -1 when no item has
        // that id.
        return (0 until super.getItemCount()).firstOrNull { (getItem(it) as Listable.Item).item.id == itemId } ?: -1
    }

    fun onError(error: ListReceiverError, page: Int) {
        if (error.isNetworkError) {
            onNetworkError()
        }
        // Only a first-page failure settles the stage; errors on later pages leave it unchanged.
        if (page == 1) {
            stage = Stage.LOADED
        }
    }

    enum class Stage {
        NO_INPUT,
        SEARCHING,
        LOADED,
    }
}
