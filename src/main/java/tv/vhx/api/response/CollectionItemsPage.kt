/*
 * Gson-mapped page of items read from the "items" key. updateAnalyticsTitle renames the child
 * collections of a series parent in place and returns this page so calls can be chained.
 */
package tv.vhx.api.response

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.Pagination
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.CollectionType

class CollectionItemsPage(
    @SerializedName("items")
    override val items: List<Item>,
    pagination: Pagination
) : ItemsPage<Item>(pagination) {

    fun updateAnalyticsTitle(parent: Collection): CollectionItemsPage {
        if (parent.type === CollectionType.SERIES) {
            items.filterIsInstance<Collection>().forEach {
                // A parent "Show" and a child "Season 1" give "Show: Season 1". Items that are not
                // collections are left unchanged.
                it.analyticsTitle = parent.title + ": " + it.title
            }
        }

        return this
    }

    companion object {
        val empty = CollectionItemsPage(
            emptyList(),
            Pagination.empty
        )
    }
}
