package tv.vhx.api.response

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.Pagination

/**
 * Page of the items that play after a video, read from the "items" key.
 */
class UpNextPageItemsPage(
    @SerializedName("items")
    override val items: List<Item>,
    pagination: Pagination
) : ItemsPage<Item>(pagination)
