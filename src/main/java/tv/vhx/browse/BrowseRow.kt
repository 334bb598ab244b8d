/*
 * Models the rows of the browse screen as either a category with its items source or a
 * notification session, and supplies DiffUtil callbacks for them. Both callbacks match category
 * rows by their collections through CollectionItemCallback and never report contents as equal. As
 * a result, every matched category row yields a CONTENT_CHANGE payload, which the adapter answers
 * by reloading that row's items.
 */
package tv.vhx.browse

import androidx.recyclerview.widget.DiffUtil
import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.collection.Collection
import tv.vhx.util.diff.CollectionItemCallback

sealed class BrowseRow {

    data class CategoryRow(
        val category: Collection,
        val itemsSource: ItemsSource<BrowseRowItem>
    ) : BrowseRow() {

        object ItemCallback : DiffUtil.ItemCallback<CategoryRow>() {

            override fun areItemsTheSame(oldItem: CategoryRow, newItem: CategoryRow) =
                CollectionItemCallback.areItemsTheSame(oldItem.category, newItem.category)

            /**
             * Always false, so each matched row is reported as changed and getChangePayload is
             * consulted.
             */
            override fun areContentsTheSame(oldItem: CategoryRow, newItem: CategoryRow) =
                false

            override fun getChangePayload(oldItem: CategoryRow, newItem: CategoryRow): Any =
                CONTENT_CHANGE
        }

        companion object {
            const val CONTENT_CHANGE = "content_change"
        }
    }

    data class NotificationRow(val session: NotificationsController.NotificationRowSession) : BrowseRow()

    object ItemCallback : DiffUtil.ItemCallback<BrowseRow>() {

        override fun areItemsTheSame(oldItem: BrowseRow, newItem: BrowseRow): Boolean {
            return when {
                // Any two notification rows count as the same item, so a new session replaces the
                // old one in place.
                oldItem is NotificationRow && newItem is NotificationRow -> true
                oldItem is CategoryRow && newItem is CategoryRow -> {
                    CollectionItemCallback.areItemsTheSame(
                        oldItem.category,
                        newItem.category
                    )
                }
                else -> false
            }
        }

        /**
         * Only category rows carry a payload; null for a notification row gives the adapter an
         * empty payload list, so it binds fully and starts the new session.
         */
        override fun getChangePayload(oldItem: BrowseRow, newItem: BrowseRow): Any? {
            super.getChangePayload(oldItem, newItem)

            return when (newItem) {
                is CategoryRow -> {
                    CategoryRow.CONTENT_CHANGE
                }
                else -> null
            }
        }

        override fun areContentsTheSame(oldItem: BrowseRow, newItem: BrowseRow): Boolean = false
    }
}
