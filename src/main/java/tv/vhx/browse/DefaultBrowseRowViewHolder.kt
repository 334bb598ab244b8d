package tv.vhx.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import kotlinx.coroutines.CoroutineScope
import tv.vhx.R
import tv.vhx.api.models.collection.ThumbnailType

/**
 * A category row: the category's title over its items. All default rows share one pool of item
 * views.
 */
class DefaultBrowseRowViewHolder(
    view: View,
    thumbnailType: ThumbnailType,
    lifecycleScope: CoroutineScope,
    recycledViewPool: RecycledViewPool,
    onBrowseItemSelectedListener: (BrowseAction) -> Unit
) : BrowseRowViewHolder(view, lifecycleScope, thumbnailType, onBrowseItemSelectedListener) {

    private val title: TextView = view.findViewById(R.id.title)

    init {
        // With the shared pool, item views that leave one row can be reused by another instead of
        // each row inflating its own.
        itemsView.setRecycledViewPool(recycledViewPool)
    }

    override fun bind(row: BrowseRow.CategoryRow) {
        // A missing title shows as empty text.
        title.text = row.category.title
        super.bind(row)
    }
}
