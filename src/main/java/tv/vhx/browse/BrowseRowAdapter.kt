/*
 * Shows browse rows in a RecyclerView, diffing submitted lists through AsyncListDiffer and reading
 * the differ's current list in every callback. Each row maps to an offset view type, which picks
 * the layout and holder: a notification holder, a featured holder with default or vertical
 * thumbnails, or a default row holder that shares the recycled view pool. Category rows the diff
 * reports as changed arrive with a CONTENT_CHANGE payload and only reload their items source. Full
 * binds hand the row to its holder or start the notification session.
 */
package tv.vhx.browse

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import kotlinx.coroutines.CoroutineScope
import tv.vhx.R
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.browse.BrowseRow.CategoryRow
import tv.vhx.browse.BrowseRow.NotificationRow
import tv.vhx.extension.inflate
import tv.vhx.notifications.NotificationViewHolder
import tv.vhx.util.Device

/**
 * Adapter for adding browse rows to a [RecyclerView].
 */
class BrowseRowAdapter(
        private val lifecycleScope: CoroutineScope,
        diffCallback: DiffUtil.ItemCallback<BrowseRow>,
        private val recycledViewPool: RecycledViewPool = RecycledViewPool(),
        private val onBrowseItemSelectedListener: (action: BrowseAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in every callback index into the differ's currentList, so they stay in step with
     * the updates the differ has dispatched to this adapter.
     */
    private val differ = AsyncListDiffer<BrowseRow>(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeObject = ViewType.from(viewType)
        val view = parent.inflate(viewTypeObject.layoutId)

        return when (viewTypeObject) {
            ViewType.Notification -> {
                NotificationViewHolder(view)
            }
            // Both featured types inflate the same layout and differ only in the thumbnail type
            // given to the holder.
            ViewType.FeaturedCategory -> {
                FeaturedBrowseRowViewHolder(view, lifecycleScope, ThumbnailType.DEFAULT, onBrowseItemSelectedListener)
            }
            ViewType.FeaturedVerticalCategory -> {
                FeaturedBrowseRowViewHolder(view, lifecycleScope, ThumbnailType.VERTICAL_FEATURED, onBrowseItemSelectedListener)
            }
            else -> {
                // Only Category reaches here, since from throws for any unknown value.
                DefaultBrowseRowViewHolder(view, ThumbnailType.DEFAULT, lifecycleScope, recycledViewPool, onBrowseItemSelectedListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // An empty payload list, which includes a change whose payload was null, means a full
            // bind.
            payloads.isEmpty() -> {
                onBindViewHolder(holder, position)
            }
            // A partial update reloads the row's items without rebinding the holder; payloads that
            // lack CONTENT_CHANGE leave the holder unchanged.
            payloads.contains(CategoryRow.CONTENT_CHANGE) -> {
                when (val row = differ.currentList[position]) {
                    is CategoryRow -> {
                        row.itemsSource.load()
                    }
                    else -> {
                        onBindViewHolder(holder, position)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        differ.currentList[position].let { row ->
            when (row) {
                is CategoryRow -> {
                    (holder as BrowseRowViewHolder).bind(row)
                }
                is NotificationRow -> {
                    row.session.start(holder as NotificationViewHolder)
                }
            }
        }
    }

    /**
     * Clears category holders on recycling; notification holders get no cleanup here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? BrowseRowViewHolder)?.clear()
    }

    override fun getItemViewType(position: Int): Int {
        return when (val row = differ.currentList[position]) {
            is NotificationRow -> ViewType.Notification.viewType
            is CategoryRow -> {
                // The vertical featured type is used only on phones; elsewhere a vertical featured
                // category gets FeaturedCategory.
                when {
                    Device.isPhone
                            && row.category.isFeatured
                            && row.category.thumbnailType == ThumbnailType.VERTICAL_FEATURED ->
                        ViewType.FeaturedVerticalCategory.viewType
                    row.category.isFeatured -> ViewType.FeaturedCategory.viewType
                    else -> ViewType.Category.viewType
                }
            }
        }
    }

    /**
     * Replaces the whole list with at most one row: a null row empties the adapter, and a new row
     * is diffed against the old one.
     */
    fun submitData(browseRow: BrowseRow?) {
        differ.submitList(listOfNotNull(browseRow))
    }

    private sealed class ViewType(viewType: Int, layoutId: Int) {
        /**
         * Offsets each id by salt, so the types are 1001 to 1004; FeaturedVerticalCategory, for
         * example, is 3 + 1000 = 1003.
         */
        val viewType = viewType + salt
        val layoutId = layoutId

        object Notification : ViewType(1, R.layout.notification_view_holder)
        object FeaturedCategory : ViewType(2, R.layout.browse_featured_row)
        object FeaturedVerticalCategory : ViewType(3, R.layout.browse_featured_row)
        object Category : ViewType(4, R.layout.browse_row)

        companion object {

            private const val salt = 1000

            /**
             * Maps a salted value back to its object; any other value throws.
             */
            fun from(viewType: Int): ViewType {
                return when (viewType) {
                    Notification.viewType -> Notification
                    FeaturedCategory.viewType -> FeaturedCategory
                    FeaturedVerticalCategory.viewType -> FeaturedVerticalCategory
                    Category.viewType -> Category
                    else -> throw Exception("Unsupported view type")
                }
            }
        }
    }
}
