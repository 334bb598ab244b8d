/*
 * Holds an OAuth token whose fields Gson maps from JSON keys; the user can be read only through
 * getUser, because the meta block is private.
 */
package tv.vhx.api.models.authentication

import com.google.gson.annotations.SerializedName
import tv.vhx.api.models.JSONModel
import tv.vhx.api.models.User

data class OAuthToken(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("token_type")
    val tokenType: String?,

    @SerializedName("expires_in")
    val expiresIn: Int?,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("scope")
    val scope: String?,

    @SerializedName("meta")
    private val meta: Meta? = null,

) : JSONModel() {

    data class Meta(
        val user: User
    )

    fun getUser(): User? {
        /**
         * Returns null when the reply had no meta block.
         */
        return meta?.user
    }
}
