/*
 * Feeds paged search results into a RecyclerView and can add a loading cell after the last result.
 * One AtomicBoolean decides whether that extra cell exists. The item count, the view type and
 * getItem all read it, so the show and hide methods must change the flag before they notify the
 * list.
 */
package tv.vhx.video.metadata

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vimeo.player.ott.models.Item
import java.util.concurrent.atomic.AtomicBoolean
import tv.vhx.R
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.extension.asInt
import tv.vhx.extension.inflate
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Device

class MetadataSearchAdapter(private val onItemActionListener: (VHXListItemHolder.ListItemAction) -> Unit) : PagedListAdapter<Item, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val CELL_LOADING = R.layout.cell_loading

        private val CELL_PHONE  = R.layout.phone_collection_item_layout
        private val CELL_TABLET = R.layout.tablet_collection_item_layout

        /**
         * Rows match by id, and a matched row is redrawn only when equals reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * View types are layout resource ids, so onCreateViewHolder can inflate the view type
     * directly. Phones get the phone layout and every other device type gets the tablet one.
     */
    private val layoutRes = when (Device.type) {
        Device.Type.PHONE  -> CELL_PHONE
        else               -> CELL_TABLET
    }

    private val showLoading = AtomicBoolean(false)

    /**
     * Only the last position can be the loader, and only while the flag is set. With 20 results
     * and the flag on, position 20 is the loader.
     */
    private fun isLoadCellPosition(position: Int) = (position == itemCount - 1) && showLoading.get()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CELL_LOADING) {
            LoaderViewHolder(parent.inflate(viewType))
        } else {
            VHXListItemHolder(parent.inflate(viewType), isMetadataPlayerContext = true).apply { onItemActionCallback = onItemActionListener }
        }
    }

    override fun getItemViewType(position: Int): Int = if (isLoadCellPosition(position)) CELL_LOADING else layoutRes

    /**
     * Returns null for the loader slot, so no lookup is made past the end of the paged list.
     */
    override fun getItem(position: Int): Item? {
        return if (isLoadCellPosition(position)) {
            null
        } else {
            super.getItem(position)
        }
    }

    /**
     * Loader holders fall through the when and are left unbound, and rows whose item is still null
     * are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST") // because it is already checked by getItemViewType()
        when (getItemViewType(position)) {
            CELL_PHONE, CELL_TABLET -> {
                getItem(position)?.let {
                    holder as VHXListItemHolder
                    holder.bind(ItemContext(it))
                }
            }
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + showLoading.get().asInt()

    /**
     * The flag is set before notifying, so itemCount already counts the loader. With 20 results
     * the count becomes 21 and the insert is reported at 20.
     */
    fun showLoadingItem() = showLoading.set(true).also { notifyItemInserted(itemCount - 1) }
    /**
     * The flag is cleared first, so the count drops back to 20, which is the position the loader
     * held.
     */
    fun hideLoadingItem() = showLoading.set(false).also { notifyItemRemoved(itemCount) }

    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
