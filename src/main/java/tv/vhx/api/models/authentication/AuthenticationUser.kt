/*
 * Holds the name, thumbnail and id of the user in an authentication reply.
 */
package tv.vhx.api.models.authentication

import com.vimeo.player.ott.models.Thumbnail
import tv.vhx.api.models.JSONModel

data class AuthenticationUser(
    val name: String,
    val thumbnail: Thumbnail,
    val id: String
) : JSONModel()
