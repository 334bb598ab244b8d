// Stand-in for the vendor player SDK's com.vimeo.player.core.TextTrack and its createFormat
// extension, written from the app's ApiTextTrack, Preferences and AnyExtensions.
package com.vimeo.player.core

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.annotations.SerializedName

/**
 * A subtitle or caption track of a video.
 */
interface TextTrack {
    val id: String

    /**
     * Where the track file is online.
     */
    val remoteUrl: String?

    /**
     * Where a downloaded copy of the track is, or null.
     */
    var localUrl: String?
    val label: String
    val languageCode: String?
    val type: Type?
    var sampleMimeType: MimeType

    /**
     * The track as ExoPlayer describes it.
     */
    val format: Format

    /**
     * True for a closed-caption track, as opposed to plain subtitles.
     */
    val isClosedCaption: Boolean
        get() = type == Type.CAPTIONS

    /**
     * What a track holds; the API sends the names in lower case.
     */
    enum class Type {
        @SerializedName("subtitles") SUBTITLES,
        @SerializedName("captions") CAPTIONS
    }

    /**
     * The file format of a track, with its MIME type [value].
     */
    enum class MimeType(val value: String) {
        VTT(MimeTypes.TEXT_VTT)
    }
}

/**
 * Builds the ExoPlayer format of this track from its id, file type, language and label; captions
 * get the caption role, everything else the subtitle role.
 */
fun TextTrack.createFormat(): Format = Format.Builder()
    .setId(id)
    .setSampleMimeType(sampleMimeType.value)
    .setLanguage(languageCode)
    .setLabel(label)
    .setRoleFlags(if (isClosedCaption) C.ROLE_FLAG_CAPTION else C.ROLE_FLAG_SUBTITLE)
    .build()
