/*
 * Builds an OAuth credentials body that sends the email under the username key.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel
import tv.vhx.util.Branded

/**
 * password and grant_type default to null; the client id and secret come from Branded unless the
 * caller passes them.
 */
data class UserAuthentication(
    @SerializedName("username") val email: String,
    @SerializedName("password") val password: String? = null,
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("client_id") val clientId: String = Branded.oauthClientId,
    @SerializedName("client_secret") val clientSecret: String = Branded.oauthClientSecret
) : JSONModel()
