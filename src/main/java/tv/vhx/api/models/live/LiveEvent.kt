package tv.vhx.api.models.live

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.metadata.Metadata
import java.util.Date
import tv.vhx.api.models.ThumbnailsImp

/**
 * Gson model of a live event: a recurring live stream whose broadcasts are its videos. The latest
 * broadcast is referenced by [latestVideo]; the past ones are listed by the API apart.
 */
data class LiveEvent(
    @SerializedName("id") override val id: Long = 0,
    @SerializedName("title") override val title: String = "",
    @SerializedName("description") override val description: String? = null,
    @SerializedName("page_url") override val pageUrl: String? = null,
    @SerializedName("site_id") override val siteId: Long? = null,
    @SerializedName("thumbnails") override val thumbnails: ThumbnailsImp? = null,
    @SerializedName("created_at") override val createdAt: Date = Date(),
    @SerializedName("updated_at") override val updatedAt: Date = Date(),
    @SerializedName("metadata") override val metadata: Metadata? = null,
    @SerializedName("canonical_collection_id") val canonicalCollectionId: Long? = null,
    @SerializedName("comments_enabled") val commentsEnabled: Boolean = false,
    @SerializedName("is_free") val isFree: Boolean = false,
    @SerializedName("product_ids") val productIds: List<Long>? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("items_count") val itemsCount: Int = 0,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("latest_video") val latestVideo: LiveVideoReference? = null
) : Item {

    /**
     * The event's latest broadcast: its video id, live status and start time.
     */
    data class LiveVideoReference(
        @SerializedName("id") val id: Long,
        @SerializedName("status") val status: LiveStatus?,
        @SerializedName("scheduled_at") val scheduledAt: Date?
    )
}
