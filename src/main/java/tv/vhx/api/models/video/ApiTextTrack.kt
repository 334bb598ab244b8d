/*
 * Describes a subtitle track that Gson fills from JSON and that can be used wherever a TextTrack
 * is expected, linked to a video through videoId (-1 when unset). The local file path only becomes
 * visible once downloadStatus reaches STATUS_DOWNLOADED, and completed follows from that.
 */
package tv.vhx.api.models.video

import com.google.android.exoplayer2.Format
import com.google.gson.annotations.SerializedName
import com.vimeo.player.core.TextTrack
import com.vimeo.player.core.createFormat

data class ApiTextTrack(
    @SerializedName("vtt_url")
    override val remoteUrl: String,
    @SerializedName("label")
    override val label: String = "",
    @SerializedName("lang")
    override val languageCode: String = "",
    @SerializedName("type")
    override val type: TextTrack.Type? = null,
    var videoId: Long = -1L
) : TextTrack {

    override val id: String
        get() = remoteUrl

    var downloadStatus = STATUS_QUEUED

    /**
     * Copies another TextTrack, turning a null remoteUrl or languageCode into an empty string.
     */
    constructor(textTrack: TextTrack, videoId: Long): this(
        textTrack.remoteUrl ?: "",
        textTrack.label,
        textTrack.languageCode ?: "",
        textTrack.type,
        videoId
    )

    // The local file is only exposed once the download has finished
    override var localUrl: String? = null
        get() = if (downloadStatus == STATUS_DOWNLOADED) field else null

    val completed: Boolean
        get() = localUrl != null

    override var sampleMimeType: TextTrack.MimeType = TextTrack.MimeType.VTT

    /**
     * Built on first access, then cached and reused for the life of this object.
     */
    override val format: Format by lazy {
        createFormat()
    }

    companion object {
        const val STATUS_QUEUED = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_DOWNLOADED = 2
    }
}
