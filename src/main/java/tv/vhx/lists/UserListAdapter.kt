/*
 * Shows paged list rows as either item cells or a single empty-state cell, using each row's layout
 * resource id as its view type. getItemViewType maps a row to a layout. onCreateViewHolder
 * inflates that layout directly and picks the holder, and onBindViewHolder fills the holder from
 * the row. Rows are diffed by item id, with the empty placeholder treated as one stable row.
 */
package tv.vhx.lists

import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.vimeo.player.ott.models.Item

import tv.vhx.R
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.extension.inflate
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Device

/**
 * A [PagingDataAdapter] used to populate the user's lists.
 * Specifically, this is where the [R.layout.phone_collection_item_layout] will appear.
 *
 * @property onItemActionCallback Callback used to handle actions taken on the list items themselves.
 * @property onActionListener Listener passed to the [EmptyListViewHolder] shown in the
 *                              case of an empty view.
 */
class UserListAdapter(
    private val onItemActionCallback: (VHXListItemHolder.ListItemAction) -> Unit,
    private val onActionListener: EmptyListViewHolder.ActionListener)
    : PagingDataAdapter<Listable, RecyclerView.ViewHolder>(DiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because view types are layout ids, the same value both selects the holder class and
        // names the layout to inflate.
        return when (viewType) {
            TYPE_LOADER -> LoaderViewHolder(parent.inflate(viewType))
            TYPE_EMPTY -> EmptyListViewHolder(parent.inflate(viewType), onActionListener)
            else -> VHXListItemHolder(parent.inflate(viewType)).apply {
                // Item holders forward their actions to the adapter's callback.
                onItemActionCallback = this@UserListAdapter.onItemActionCallback
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            TYPE_EMPTY -> {
                // The flag is read at bind time, so changing it only affects empty cells bound
                // afterwards.
                if (isPurchasesAdapter) {
                    (holder as? EmptyListViewHolder)?.bind(R.drawable.ic_empty_purchased, R.string.library_purchases_empty_state_message_text)
                } else {
                    (holder as? EmptyListViewHolder)?.bind(R.drawable.ic_mylist, R.string.library_my_list_empty_state_message_text)
                }
            }
            TYPE_ITEM, TYPE_ITEM_TABLET -> {
                // The row is cast to Listable.Item, because only item rows get these view types.
                val item = getItem(position) as Listable.Item
                (holder as? VHXListItemHolder)?.bind(ItemContext(item.item))
            }
        }
    }

    /**
     * Any row that is not the empty placeholder gets the phone layout on phones and the tablet
     * layout on every other device type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Listable.EmptyState -> TYPE_EMPTY
        else -> if (Device.type == Device.Type.PHONE) {
            TYPE_ITEM
        } else {
            TYPE_ITEM_TABLET
        }
    }

    /**
     * The list counts as empty when it has no rows or when its first row is the empty-state
     * placeholder.
     */
    fun isEmpty(): Boolean = (super.getItemCount() == 0 || getItemViewType(0) == TYPE_EMPTY)

    /**
     * All methods have empty defaults, so implementers override only the actions they handle.
     */
    interface ActionListener : EmptyListViewHolder.ActionListener {
        fun removeFromMyList(position: Int, vhxId: Long) {}
        fun downloadItem(vhxId: Long) {}
        fun onItemSelected(view: View, vhxId: Long) {}
        fun shareItem(video: Item) {}
    }

    /**
     * Thin abstraction used that encapsulates the view that will
     * notify the user that the *next* page of items is being loaded
     *
     * @param view [R.layout.cell_loading]
     */
    private class LoaderViewHolder(view: View)
        : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Layout resource ids doubling as view type constants.
         */
        const val TYPE_LOADER = R.layout.cell_loading
        const val TYPE_ITEM = R.layout.phone_collection_item_layout
        const val TYPE_ITEM_TABLET = R.layout.tablet_collection_item_layout
        const val TYPE_EMPTY = R.layout.empty_list_layout
    }

    /**
     * Selects the purchases empty state instead of the "My List" one.
     */
    var isPurchasesAdapter: Boolean = false

    class DiffItemCallback : DiffUtil.ItemCallback<Listable>() {
        override fun areItemsTheSame(oldItem: Listable, newItem: Listable): Boolean {
            // Rows of different subclasses are never the same row, and this also guards the casts
            // below.
            if (oldItem::class != newItem::class) return false

            // There is only one placeholder, so two placeholders always match.
            if (oldItem is Listable.EmptyState && newItem is Listable.EmptyState) return true

            oldItem as Listable.Item
            newItem as Listable.Item
            return oldItem.item.id == newItem.item.id
        }

        override fun areContentsTheSame(oldItem: Listable, newItem: Listable): Boolean {
            // DiffUtil calls this only after areItemsTheSame returned true, so both rows are the
            // same subclass. Two placeholders therefore have equal contents.
            if (oldItem is Listable.EmptyState)
                return true

            oldItem as Listable.Item
            newItem as Listable.Item
            // Uses the item's equals, so a changed field triggers a rebind even when the id is
            // unchanged.
            return oldItem.item == newItem.item
        }
    }
}
