package tv.vhx.util.diff

import androidx.recyclerview.widget.DiffUtil
import tv.vhx.api.models.collection.Collection

/**
 * Collections are the same item when their ids match; their contents when they are equal.
 */
object CollectionItemCallback : DiffUtil.ItemCallback<Collection>() {

    /**
     * Matching ids keep the row in place, so an edited collection is rebound rather than removed
     * and added again.
     */
    override fun areItemsTheSame(oldItem: Collection, newItem: Collection): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Collection, newItem: Collection): Boolean = oldItem == newItem
}
