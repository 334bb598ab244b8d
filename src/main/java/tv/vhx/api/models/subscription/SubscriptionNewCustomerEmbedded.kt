/*
 * Wraps an OAuth token under the "oauth" key; unlike the other models here, it does not extend
 * JSONModel.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.authentication.OAuthToken

data class SubscriptionNewCustomerEmbedded(
    @SerializedName("oauth")
    val oAuthToken: OAuthToken
)
