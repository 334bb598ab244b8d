/*
 * Base for paged responses: pagination is mapped here, each subclass maps items from its own JSON
 * key, and empty is a shared page with no items.
 */
package tv.vhx.api.response

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.Pagination

abstract class ItemsPage<out T : Item>(
    @SerializedName("pagination")
    val pagination: Pagination
) {
    abstract val items: List<T>

    companion object {
        val empty: ItemsPage<Item> = object : ItemsPage<Item>(Pagination.empty) {
            override val items: List<Item> = emptyList()
        }
    }
}
