/*
 * Maps a video's API JSON onto OttVideo and MetadataHolder properties through Gson field names.
 * The property initializers act as defaults when a key is absent. From those fields it builds the
 * player's PlaybackInfo. Two videos count as equal when their ids match. Interactive metadata is
 * also reported whenever a canonical collection id is set.
 */
package tv.vhx.api.models.video

import com.google.gson.annotations.SerializedName
import com.vimeo.player.core.PlaybackInfo
import com.vimeo.player.ott.models.video.Advertising
import com.vimeo.player.ott.models.video.Duration
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.OttStreamProvider
import com.vimeo.player.ott.models.video.OttVideo
import com.vimeo.player.ott.models.video.metadata.Metadata as OttMetadata

import java.util.Date

import tv.vhx.api.models.ThumbnailsImp
import tv.vhx.api.models.item.MetadataHolder

open class Video : OttVideo, MetadataHolder {

    // region Api properties
    @SerializedName("advertising")
    override var advertising: Advertising? = null

    /**
     * Unlike the properties around it, this one has no SerializedName, so it is not bound to a
     * fixed JSON key here.
     */
    var canonicalCollection: Metadata.CanonicalCollection? = null

    @SerializedName("canonical_collection_id")
    override var canonicalCollectionId: Long? = null

    @SerializedName("comments_enabled")
    override var commentsEnabled = false

    @SerializedName("description")
    override var description: String? = null

    /**
     * Stays 0 when the key is missing. Equality and hashing both depend on this value.
     */
    @SerializedName("id")
    override var id: Long = 0L

    @SerializedName("is_free")
    override var isFree = false

    @SerializedName("live_video")
    override var isLiveVideo = false

    @SerializedName("live_event_id")
    override var liveEventId: Long? = null

    @SerializedName("live_status")
    override var liveStatus: LiveStatus? = null

    @SerializedName("metadata")
    override var metadata: OttMetadata? = null

    @SerializedName("page_url")
    override var pageUrl: String? = null

    @SerializedName("product_ids")
    override var productIds: List<Long>? = null

    @SerializedName("scheduled_at")
    override var scheduledAt: Date? = null

    @SerializedName("short_description")
    override var shortDescription: String? = null

    @SerializedName("site_id")
    override var siteId: Long? = null

    @SerializedName("slug")
    override var slug: String? = null

    @SerializedName("thumbnails")
    override var thumbnails: ThumbnailsImp? = null

    @SerializedName("title")
    override var title: String? = null

    @SerializedName("trailer")
    override var trailer = false

    /**
     * Both timestamps default to the moment the object is constructed when the JSON lacks them.
     */
    @SerializedName("created_at")
    override var createdAt: Date = Date()

    @SerializedName("updated_at")
    override var updatedAt: Date = Date()

    /**
     * Stays UNKNOWN when the JSON has no duration. It is passed unchanged to the player builder.
     */
    @SerializedName("duration")
    override var duration: Duration = Duration.UNKNOWN
    // endregion

    override val customAdsUrl: String?
        get() = metadata?.customAdLink

    /**
     * The stream provider is keyed by the video id. When metadata has no custom ad link, the
     * builder is told to take the ads URL from the stream provider instead. A live video counts as
     * live for playback unless its status is ENDED, so a null or pending status still sets the
     * flag.
     */
    override fun getPlaybackInfoBuilder(): PlaybackInfo.Builder {
        return PlaybackInfo.Builder(OttStreamProvider(id))
                .setVideoId(id)
                .setVideoTitle(title)
                .setVideoDescription(description)
                .setVideoThumbnail(thumbnails?.aspectRatio16by9?.medium)
                .setVideoDuration(duration)
                .setAdsUrl(customAdsUrl)
                .useAdsUrlFromStreamProvider(customAdsUrl == null)
                .setIsLive(isLiveOrPending)
    }

    /**
     * Follows the same rule as the OttVideo extension of the same name. Inside this class the
     * member is used rather than the extension.
     */
    private val isLiveOrPending: Boolean
        get() = isLiveVideo && liveStatus != LiveStatus.ENDED

    /**
     * Returns an empty string rather than null when there is no metadata or no parent name.
     */
    val parentName: String
        get() = metadata?.parentName ?: ""

    /**
     * Compares only ids, and accepts any OttVideo implementation, not just Video.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is OttVideo -> id == other.id
        else -> false
    }

    /**
     * Uses the same id as equals, so equal videos hash alike in sets and maps.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * A set canonical collection id is enough. Otherwise the inherited check decides.
     */
    override val hasInteractiveMetadata: Boolean get() {
        return canonicalCollectionId != null || super.hasInteractiveMetadata
    }

    /**
     * Gives, for example, "42 Pilot". A null title prints as "42 null".
     */
    override fun toString(): String = "$id $title"
}
