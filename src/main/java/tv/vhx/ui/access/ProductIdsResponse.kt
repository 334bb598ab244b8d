/*
 * Gson model that maps a JSON product_ids array onto productIds.
 */
package tv.vhx.ui.access

import com.google.gson.annotations.SerializedName

data class ProductIdsResponse(
        @SerializedName("product_ids") val productIds: ArrayList<Long>
)
