/*
 * Gson-mapped paging metadata with a check for whether more items remain.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName

data class Pagination(
        @SerializedName("count") val count: Int,
        @SerializedName("current") val current: Int,
        @SerializedName("page") val page: Int?,
        @SerializedName("per_page") val perPage: Int?,
        @SerializedName("template_url") val templateUrl: String?
) {

    val hasNextPage: Boolean get() {
        // True when count exceeds the items up to this page, e.g. count 30, current 10, page 2,
        // perPage 10 gives 30 > 20; a null page or perPage gives false.
        return page?.let { perPage?.let { count > current + ((page - 1) * perPage) } } ?: false
    }

    companion object { val empty = Pagination(0, 0, null, null, null) }
}
