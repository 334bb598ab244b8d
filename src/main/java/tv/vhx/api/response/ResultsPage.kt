/*
 * Paged response whose items are read from the "results" JSON key, with pagination kept by
 * ItemsPage.
 */
package tv.vhx.api.response

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import tv.vhx.api.models.Pagination

class ResultsPage(
    @SerializedName("results")
    override val items: List<Item>,
    pagination: Pagination
) : ItemsPage<Item>(pagination)
