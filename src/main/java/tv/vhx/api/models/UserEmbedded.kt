/*
 * Wraps the list of purchased products that Gson reads from the packages key.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.product.purchased.PurchasedProduct

data class UserEmbedded(
    @SerializedName("packages")
    val purchasedProducts: List<PurchasedProduct>
)
