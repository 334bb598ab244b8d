/*
 * Binds one browse row to a horizontal list of cells. On bind it cancels the previous row's
 * collection, collects the new row's items into the inner adapter, and asks the source to load
 * only when it has no items yet. clear stops that collection and empties the cells. The inner
 * adapter sizes each cell from the row's thumbnail type and turns clicks into ItemSelected
 * actions.
 */
package tv.vhx.browse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.vhx.R
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.extension.inflate

/**
 * A browse row: the category's items in a horizontal list, filled from the row's [ItemsSource]
 * while the row is bound.
 */
abstract class BrowseRowViewHolder(
    view: View,
    private val lifecycleScope: CoroutineScope,
    thumbnailType: ThumbnailType,
    onBrowseItemSelectedListener: (BrowseAction) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Created once per holder and kept across binds; only its list changes.
     */
    private val itemsAdapter = BrowseRowItemsAdapter(thumbnailType, onBrowseItemSelectedListener)
    protected val itemsView: RecyclerView = view.findViewById<RecyclerView>(R.id.browse_row_items).apply {
        layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = itemsAdapter
    }
    /**
     * The collection of the bound row's items; null after clear.
     */
    private var itemsJob: Job? = null

    open fun bind(row: BrowseRow.CategoryRow) {
        // Without this cancel, a recycled holder would keep pushing the old row's items into this
        // adapter alongside the new row's.
        itemsJob?.cancel()
        itemsJob = lifecycleScope.launch {
            row.itemsSource.items.collect { items -> itemsAdapter.submitList(items.orEmpty()) }
        }
        // A row whose items are already loaded is not loaded again when it is bound a second time.
        if (row.itemsSource.items.value == null) {
            row.itemsSource.load()
        }
    }

    open fun clear() {
        itemsJob?.cancel()
        itemsJob = null
        // Empties the cells so a recycled holder shows none of the old row's items.
        itemsAdapter.submitList(emptyList())
    }

    /**
     * The cells of a row: the item's title over its place, sized by the row's thumbnail type.
     */
    private class BrowseRowItemsAdapter(
        private val thumbnailType: ThumbnailType,
        private val onBrowseItemSelectedListener: (BrowseAction) -> Unit
    ) : RecyclerView.Adapter<BrowseRowItemsAdapter.ItemViewHolder>() {

        private var items: List<BrowseRowItem> = emptyList()

        fun submitList(newItems: List<BrowseRowItem>) {
            items = newItems
            // Every cell is redrawn, since the list is replaced with no diff.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = parent.inflate(R.layout.browse_row_item)
            // The layout's width is the default card's; other thumbnail types scale it.
            val width = (view.layoutParams.width * thumbnailType.cardWidthModifier).toInt()
            view.layoutParams.width = width
            // For a 300 px layout width, VERTICAL_FEATURED gives 300 × 0.75 = 225 wide and 225 /
            // (2/3) = 337 high after truncation, while DEFAULT gives 300 wide and 300 / (16/9) =
            // 168 high.
            view.findViewById<View>(R.id.thumbnail).layoutParams.height = (width / thumbnailType.aspectRatio).toInt()
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val rowItem = items[position]
            holder.title.text = rowItem.itemContext.item.title
            // The listener is set again on every bind, so a reused cell reports the item now at
            // this position.
            holder.itemView.setOnClickListener {
                onBrowseItemSelectedListener(BrowseAction.ItemSelected(rowItem.itemContext))
            }
        }

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.title)
        }
    }
}
