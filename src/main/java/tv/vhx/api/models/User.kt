/*
 * Gson model of an account: identity, contact details, avatar thumbnail and the purchased packages
 * nested under the _embedded JSON key.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Thumbnail

data class User(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("has_password") val hasPassword: Boolean,
    @SerializedName("thumbnail") val thumbnail: Thumbnail,
    @SerializedName("_embedded") val userEmbedded: UserEmbedded

) : JSONModel()
