/*
 * One page of a paged list response, with counts, navigation links and items.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName

data class ItemListPage<T>(
    @SerializedName("count")
    var count: Int = -1,
    @SerializedName("total")
    var total: Int = -1,
    @SerializedName("links")
    var links: ListLinks? = null,
    @SerializedName("items")
    var items: List<T> = mutableListOf()
) {
    val hasNextPage: Boolean
        get() = count < total

}
