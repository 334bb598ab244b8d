/*
 * Holds a Google Play purchase's package, product id and token, which Gson maps to snake_case
 * keys.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel

/**
 * Callers may leave out provider.
 */
data class GoogleInAppBilling(
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("token")
    val purchaseToken: String,
    @SerializedName("provider")
    val provider: String = "android"
) : JSONModel()
