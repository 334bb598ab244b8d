/*
 * Turns a Thumbnail into a JSON string through one shared Gson instance that leaves HTML
 * characters such as < and & unescaped.
 */
package tv.vhx.api.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vimeo.player.ott.models.Thumbnail

class ThumbnailConverter {

    fun toString(thumbnail: Thumbnail): String {
        return gson.toJson(thumbnail)
    }

    companion object {

        val gson: Gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
    }
}
