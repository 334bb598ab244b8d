/*
 * Gson-mapped customer record with a display-name fallback, extending JSONModel.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Thumbnail
import java.util.Date

data class Customer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("external_id")
    val ssoId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("thumbnail")
    @Deprecated("renamed to avatar in v2 endpoints")
    val thumbnail: Thumbnail? = null,
    @SerializedName("avatar")
    val avatar: Thumbnail? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("updated_at")
    val updatedAt: Date? = null
) : JSONModel() {

    @Suppress("MemberVisibilityCanBePrivate")
    fun getUserName(): String {
        return name?.ifBlank { null }
            ?: email?.substringBefore("@")
            ?: ""
    }

}
