/*
 * Holds one video file's metadata as Gson reads it from JSON, with every field defaulted so a
 * missing key leaves zero or null.
 */
package tv.vhx.api.models.video

import com.google.gson.annotations.SerializedName

import java.util.Date

data class VideoFile(

    @SerializedName("id")
    var id: Long = 0,

    var videoId: Long = 0,

    @SerializedName("format")
    var format: String? = null,

    @SerializedName("method")
    var method: String? = null,

    @SerializedName("quality")
    var quality: String? = null,

    @SerializedName("mime_type")
    var mimeType: String? = null,

    @SerializedName("created_at")
    var createdAt: Date? = null,

    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    @SerializedName("codec")
    var codec: String? = null,

    @SerializedName("size")
    var size: Size? = null,

    @SerializedName("_links")
    var links: VideoFileLinks? = null

) {

    /**
     * Falls back to an empty string when links, self or href is absent, so callers never get null.
     */
    val url: String
        get() = links?.self?.href ?: ""

}
