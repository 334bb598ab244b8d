// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.metadata.Metadata, with
// its Genre, CastMember and CrewMember entries, written from the app's callers (Gson, the Room text
// column, Video, MetadataHolder, the metadata entries of the details) and the JSON of the app's
// deprecated tv.vhx.api.models.video.Metadata.
package com.vimeo.player.ott.models.video.metadata

import com.google.gson.annotations.SerializedName

/**
 * The "metadata" object of a video, collection or live event.
 */
data class Metadata(
    @SerializedName("parent_name")
    val parentName: String? = null,
    @SerializedName("custom_ad_link")
    val customAdLink: String? = null,
    @SerializedName("genres")
    val genres: List<Genre>? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("cast")
    val cast: List<CastMember>? = null,
    @SerializedName("crew")
    val crew: List<CrewMember>? = null
)

/**
 * A genre: its name as shown, and the value a search filters by.
 */
data class Genre(val name: String? = null, val value: String? = null)

/**
 * A cast member: the label shown, and the value a search filters by.
 */
data class CastMember(val label: String? = null, val value: String? = null)

/**
 * A crew member: their name, and their role (the JSON's role_label).
 */
data class CrewMember(
    val name: String? = null,
    @SerializedName("role_label")
    val roleLabel: String? = null
)
