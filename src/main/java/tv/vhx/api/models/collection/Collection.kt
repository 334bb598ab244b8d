package tv.vhx.api.models.collection

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.Duration
import com.vimeo.player.ott.models.video.metadata.Metadata
import java.util.Date
import tv.vhx.api.models.ThumbnailsImp
import tv.vhx.api.models.item.MetadataHolder

/**
 * Represents a Collection of videos, collections or seasons
 *
 * @property id An identifier number
 * @property title A collection title
 * @property description Text describing this collection
 * @property duration A total duration of this collection
 * @property thumbnails A thumbnails container
 * @property createdAt Creation date, the current date if not set
 * @property updatedAt Last update date, the current date if not set
 * @property siteId Id of the site this collection belongs to
 * @property slug Slug of this collection
 * @property itemsCount Number of items in this collection
 * @property isFeatured Whether this collection is featured
 */
data class Collection(

    @SerializedName("id") override var id: Long = 0,
    @SerializedName("title") override var title: String = "",
    @SerializedName("description") override var description: String? = null,
    @SerializedName("duration") var duration: Duration? = null,
    @SerializedName("thumbnails") override var thumbnails: ThumbnailsImp? = null,
    @SerializedName("created_at") override var createdAt: Date = Date(),
    @SerializedName("updated_at") override var updatedAt: Date = Date(),
    @SerializedName("site_id") override var siteId: Long? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("has_free_videos") var hasFreeVideos: Boolean = false,
    @SerializedName("type") var type: CollectionType? = CollectionType.GENERIC,
    @SerializedName("items_count") var itemsCount: Int = 0,
    @SerializedName("files_count") var filesCount: Int = 0,
    @SerializedName("videos_count") var videosCount: Int = 0,
    @SerializedName("seasons_count") var seasonsCount: Int = 0,
    @SerializedName("episodes_count") var episodesCount: Int? = 0,
    @SerializedName("featured") var isFeatured: Boolean = false,
    @SerializedName("trailer_video_id") var trailerId: Long? = null,
    @SerializedName("page_url") override var pageUrl: String? = null,
    @SerializedName("thumbnail_type") var thumbnailType: ThumbnailType? = null,
    @SerializedName("metadata") override val metadata: Metadata? = null

) : Item, MetadataHolder {

    /** Title used for analytics, falls back to [title] when not set */
    var analyticsTitle: String? = null
        get() = field ?: title

}
