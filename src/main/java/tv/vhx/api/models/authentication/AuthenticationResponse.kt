/*
 * Models a login reply whose fields Gson maps from JSON keys, and getResult reduces it to a single
 * outcome.
 */
package tv.vhx.api.models.authentication

import com.google.gson.annotations.SerializedName
import tv.vhx.api.models.JSONModel

data class AuthenticationResponse(

    @SerializedName("redirect_url")
    val redirectUri: String? = null,

    @SerializedName("status_url")
    val statusUrl: String? = null,

    @SerializedName("oauth")
    val oAuthToken: OAuthToken? = null,

    val user: AuthenticationUser

) : JSONModel() {

    sealed class Result {

        class MagicLink(val statusUrl: String) : Result()

        class Authenticated(val oAuthToken: OAuthToken) : Result()

        object Failed : Result()
    }

    fun getResult(): Result {
        return when {
            // A status URL wins over a token, so a reply with both yields MagicLink, and one with
            // neither (such as only a redirect URL) yields Failed.
            statusUrl != null -> Result.MagicLink(statusUrl)
            oAuthToken != null -> Result.Authenticated(oAuthToken)
            else -> Result.Failed
        }
    }
}
