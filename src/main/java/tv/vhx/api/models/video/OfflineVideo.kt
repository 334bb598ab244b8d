/*
 * Describes a downloaded video as an OttVideo so the player can run it from local storage, with
 * optional DRM. The constructor holds the download record (path, download id, byte counts, status,
 * queue order) and DRM data (license URL, offline license id, expiry) beside the catalog fields,
 * while the interface members an offline copy lacks are fixed values. getPlaybackInfoBuilder turns
 * the stored path and DRM fields into a PlaybackInfo.Builder. equals and hashCode are written by
 * hand so the byte-array license id compares by content and duration compares only by seconds.
 */
package tv.vhx.api.models.video

import com.vimeo.player.core.ImmutableStreamProvider
import com.vimeo.player.core.PlaybackInfo
import com.vimeo.player.core.Stream
import com.vimeo.player.ott.models.video.Advertising
import com.vimeo.player.ott.models.video.Duration
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.OttVideo
import com.vimeo.player.ott.models.video.metadata.Metadata

import java.util.Date

import tv.vhx.api.models.ThumbnailsImp
import tv.vhx.api.models.item.descriptionPlainText
import tv.vhx.api.models.item.listThumbnailOrBlank
import tv.vhx.util.Branded

/**
 * The hand-written equals, hashCode and toString below replace the ones a data class would
 * generate, but copy() and the componentN functions still cover only the constructor parameters.
 */
data class OfflineVideo(
    override val id: Long = 0,

    val parentName: String? = null,

    val licenseUrl: String? = null,
    val drmExpirationDate: Long = 0,
    val downloadOrder: Int = 0,

    val legacyOfflineLicenseId: ByteArray? = null,

    val legacyPath: String? = null,

    val legacyDownloadId: Long = -1,

    val legacyTotalBytes: Long = 0,

    val legacyCurrentBytes: Long = 0,

    val legacyStatus: DownloadStatus = DownloadStatus.QUEUED,

    override val description: String?,
    override val shortDescription: String?,

    override val pageUrl: String?,
    override val thumbnails: ThumbnailsImp?,
    override val title: String,
    override val commentsEnabled: Boolean,
    override val duration: Duration,
    override val isFree: Boolean,
    override val slug: String?,
    override val productIds: List<Long>? = emptyList(),
    override val canonicalCollectionId: Long,
    override val metadata: Metadata? = null,
) : OttVideo {

    /**
     * Properties declared in the body are not constructor parameters, so copy() cannot change them
     * and every instance gets the same value.
     */
    override val advertising: Advertising? = null

    /**
     * Set to the moment of construction and left out of equals and hashCode, so two copies built
     * at different times still compare equal.
     */
    override val createdAt: Date = Date()

    override val updatedAt: Date = Date()

    override val customAdsUrl: String? = null

    override val isLiveVideo: Boolean = false

    override val liveEventId: Long? = null

    override val liveStatus: LiveStatus? = null

    override val scheduledAt: Date? = null

    /**
     * Read from Branded each time an instance is built, and compared in equals.
     */
    override val siteId: Long = Branded.siteId.toLong()

    override val trailer: Boolean = false

    /**
     * Only COMPLETED counts, so the default QUEUED and every other status give false.
     */
    val isCompleted: Boolean
        get() = legacyStatus == DownloadStatus.COMPLETED

    /**
     * A null, empty or whitespace-only URL such as " " means no DRM.
     */
    val hasDrm: Boolean
        get() = !licenseUrl.isNullOrBlank()

    override fun getPlaybackInfoBuilder(): PlaybackInfo.Builder {
        // Builds a builder around a single immutable stream taken from legacyPath, fills the text
        // and thumbnail through the descriptionPlainText and listThumbnailOrBlank extensions, and
        // passes both DRM values through as stored.
        return PlaybackInfo.Builder(ImmutableStreamProvider(Stream(legacyPath)))
            .setVideoId(id)
            .setVideoTitle(title)
            .setVideoDescription(descriptionPlainText)
            .setVideoDuration(duration)
            .setVideoThumbnail(listThumbnailOrBlank)
            .setDrmLicenseUrl(licenseUrl)
            .setOfflineLicenseId(legacyOfflineLicenseId)
    }

    /**
     * Compares the constructor fields and the fixed body values, but not createdAt or updatedAt.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineVideo) return false

        if (id != other.id) return false
        if (parentName != other.parentName) return false
        if (licenseUrl != other.licenseUrl) return false
        // ByteArray's != compares references, so contentEquals is used: both null are equal, and
        // exactly one null is unequal.
        if (legacyOfflineLicenseId != null) {
            if (other.legacyOfflineLicenseId == null) return false
            if (!legacyOfflineLicenseId.contentEquals(other.legacyOfflineLicenseId)) return false
        } else if (other.legacyOfflineLicenseId != null) return false
        if (drmExpirationDate != other.drmExpirationDate) return false
        if (legacyPath != other.legacyPath) return false
        if (legacyDownloadId != other.legacyDownloadId) return false
        if (downloadOrder != other.downloadOrder) return false
        if (legacyTotalBytes != other.legacyTotalBytes) return false
        if (legacyCurrentBytes != other.legacyCurrentBytes) return false
        if (legacyStatus != other.legacyStatus) return false
        if (canonicalCollectionId != other.canonicalCollectionId) return false
        if (description != other.description) return false
        if (pageUrl != other.pageUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (title != other.title) return false
        if (advertising != other.advertising) return false
        if (commentsEnabled != other.commentsEnabled) return false
        if (customAdsUrl != other.customAdsUrl) return false
        // Only the seconds are compared, so two Duration objects with equal seconds match even if
        // they differ in other ways.
        if (duration.seconds != other.duration.seconds) return false
        if (isFree != other.isFree) return false
        if (metadata != other.metadata) return false
        if (productIds != other.productIds) return false
        if (shortDescription != other.shortDescription) return false
        if (siteId != other.siteId) return false
        if (slug != other.slug) return false
        if (liveStatus != other.liveStatus) return false
        if (isLiveVideo != other.isLiveVideo) return false
        if (liveEventId != other.liveEventId) return false
        if (scheduledAt != other.scheduledAt) return false
        if (trailer != other.trailer) return false

        return true
    }

    /**
     * Uses the same fields and comparisons as equals, so that equal objects always produce the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (parentName?.hashCode() ?: 0)
        result = 31 * result + (licenseUrl?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, so equal byte contents give
        // the same hash even when they are different arrays.
        result = 31 * result + (legacyOfflineLicenseId?.contentHashCode() ?: 0)
        result = 31 * result + drmExpirationDate.hashCode()
        result = 31 * result + (legacyPath?.hashCode() ?: 0)
        result = 31 * result + legacyDownloadId.hashCode()
        // An Int already serves as its own hash, so it is added directly.
        result = 31 * result + downloadOrder
        result = 31 * result + legacyTotalBytes.hashCode()
        result = 31 * result + legacyCurrentBytes.hashCode()
        result = 31 * result + legacyStatus.hashCode()
        result = 31 * result + canonicalCollectionId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (pageUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (advertising?.hashCode() ?: 0)
        result = 31 * result + commentsEnabled.hashCode()
        result = 31 * result + (customAdsUrl?.hashCode() ?: 0)
        // Hashes only the seconds, to match the duration comparison in equals.
        result = 31 * result + duration.seconds.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (productIds?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + siteId.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (liveStatus?.hashCode() ?: 0)
        result = 31 * result + isLiveVideo.hashCode()
        result = 31 * result + (scheduledAt?.hashCode() ?: 0)
        result = 31 * result + (liveEventId?.hashCode() ?: 0)
        result = 31 * result + trailer.hashCode()
        return result
    }

    /**
     * Prints the constructor fields but none of the fixed body values, and uses contentToString so
     * the license id shows its bytes rather than an array reference.
     */
    override fun toString(): String {
        return "OfflineVideo(id=$id, parentName=$parentName, licenseUrl=$licenseUrl, drmExpirationDate=$drmExpirationDate," +
            " downloadOrder=$downloadOrder, legacyOfflineLicenseId=${legacyOfflineLicenseId?.contentToString()}," +
            " legacyPath=$legacyPath, legacyDownloadId=$legacyDownloadId, legacyTotalBytes=$legacyTotalBytes," +
            " legacyCurrentBytes=$legacyCurrentBytes, legacyStatus=$legacyStatus, description=$description," +
            " shortDescription=$shortDescription, pageUrl=$pageUrl, thumbnails=$thumbnails, title=$title," +
            " commentsEnabled=$commentsEnabled, duration=$duration, isFree=$isFree, slug=$slug, productIds=$productIds," +
            " canonicalCollectionId=$canonicalCollectionId, metadata=$metadata)"
    }
}
