// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.metadata.Metadata, written
// from the app's callers (Gson, the Room text column, Video, MetadataHolder).
package com.vimeo.player.ott.models.video.metadata

import com.google.gson.annotations.SerializedName

/**
 * The "metadata" object of a video, collection or live event.
 *
 * The app only asks whether genres, cast and crew are empty, so their entries are kept as Gson
 * reads them, whatever their shape.
 */
data class Metadata(
    @SerializedName("parent_name")
    val parentName: String? = null,
    @SerializedName("custom_ad_link")
    val customAdLink: String? = null,
    @SerializedName("genres")
    val genres: List<Any>? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("cast")
    val cast: List<Any>? = null,
    @SerializedName("crew")
    val crew: List<Any>? = null
)
