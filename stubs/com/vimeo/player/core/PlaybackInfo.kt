// Stand-in for the vendor player SDK's com.vimeo.player.core.PlaybackInfo, written from the app's
// Video and OfflineVideo.
package com.vimeo.player.core

import com.vimeo.player.ott.models.video.Duration

/**
 * What the player is told about the video it plays.
 */
class PlaybackInfo(
    val streamProvider: StreamProvider,
    val videoId: Long,
    val videoTitle: String?,
    val videoThumbnail: String?,
    val videoDuration: Duration,
    val isLive: Boolean
) {

    /**
     * Collects a video's playback details; each setter returns the builder so calls chain.
     */
    class Builder(private val streamProvider: StreamProvider) {
        private var videoId: Long = 0
        private var videoTitle: String? = null
        private var videoDescription: String? = null
        private var videoThumbnail: String? = null
        private var videoDuration: Duration = Duration.UNKNOWN
        private var drmLicenseUrl: String? = null
        private var offlineLicenseId: ByteArray? = null
        private var adsUrl: String? = null
        private var useAdsUrlFromStreamProvider = false
        private var isLive = false

        fun setVideoId(videoId: Long) = apply { this.videoId = videoId }

        fun setVideoTitle(title: String?) = apply { videoTitle = title }

        fun setVideoDescription(description: String?) = apply { videoDescription = description }

        fun setVideoThumbnail(thumbnailUrl: String?) = apply { videoThumbnail = thumbnailUrl }

        fun setVideoDuration(duration: Duration) = apply { videoDuration = duration }

        /**
         * A null URL means the video has no DRM.
         */
        fun setDrmLicenseUrl(url: String?) = apply { drmLicenseUrl = url }

        /**
         * The stored licence of a downloaded DRM video, or null.
         */
        fun setOfflineLicenseId(licenseId: ByteArray?) = apply { offlineLicenseId = licenseId }

        fun setAdsUrl(url: String?) = apply { adsUrl = url }

        /**
         * True lets the stream provider's own ads URL be used when no ads URL was set.
         */
        fun useAdsUrlFromStreamProvider(use: Boolean) = apply { useAdsUrlFromStreamProvider = use }

        fun setIsLive(live: Boolean) = apply { isLive = live }

        fun build() = PlaybackInfo(streamProvider, videoId, videoTitle, videoThumbnail, videoDuration, isLive)
    }
}
