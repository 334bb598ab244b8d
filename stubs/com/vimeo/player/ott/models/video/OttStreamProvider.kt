// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.OttStreamProvider, written
// from the app's callers and ApiTextTrack, the API's form of a text track.
package com.vimeo.player.ott.models.video

import com.google.android.exoplayer2.Format
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.vimeo.player.core.Stream
import com.vimeo.player.core.StreamProvider
import com.vimeo.player.core.TextTrack
import com.vimeo.player.core.createFormat
import com.vimeo.player.ott.api.OttClient

/**
 * Streams of a catalogue video, found online by the video's id.
 */
class OttStreamProvider(private val videoId: Long) : StreamProvider {

    /**
     * The first file the API lists for the video, with its text tracks.
     */
    override fun getStream(): Stream? {
        val file = JsonParser.parseString(OttClient.getInstance().get("/videos/$videoId/files"))
            .asJsonArray.firstOrNull()?.asJsonObject ?: return null
        val textTracks = file["text_tracks"]?.let { Gson().fromJson(it, Array<OttTextTrack>::class.java).toList() }
        return Stream(file["_links"]?.asJsonObject?.get("self")?.asJsonObject?.get("href")?.asString, textTracks.orEmpty())
    }

    /**
     * A text track as the API lists it.
     */
    private class OttTextTrack(
        @SerializedName("vtt_url")
        override val remoteUrl: String = "",
        @SerializedName("label")
        override val label: String = "",
        @SerializedName("lang")
        override val languageCode: String? = null,
        @SerializedName("type")
        override val type: TextTrack.Type? = null
    ) : TextTrack {
        override val id: String
            get() = remoteUrl
        override var localUrl: String? = null
        override var sampleMimeType = TextTrack.MimeType.VTT
        override val format: Format
            get() = createFormat()
    }
}
