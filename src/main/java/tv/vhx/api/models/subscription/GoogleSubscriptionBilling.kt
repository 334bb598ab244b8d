/*
 * Holds a Google Play subscription's package, subscription id and token; unlike the one-time
 * purchase model, it has no provider field.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel

data class GoogleSubscriptionBilling(
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("token")
    val purchaseToken: String
):JSONModel()
