// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.OttVideo, written from the
// app's Video and OfflineVideo and their readers.
package com.vimeo.player.ott.models.video

import com.vimeo.player.core.PlaybackInfo
import com.vimeo.player.ott.models.Item
import java.util.Date

/**
 * A playable video of the catalogue, online or downloaded.
 */
interface OttVideo : Item {
    val advertising: Advertising?
    val canonicalCollectionId: Long?
    val commentsEnabled: Boolean
    val isFree: Boolean
    val isLiveVideo: Boolean
    val liveEventId: Long?
    val liveStatus: LiveStatus?
    val productIds: List<Long>?
    val scheduledAt: Date?
    val shortDescription: String?
    val slug: String?
    val trailer: Boolean
    val duration: Duration

    /**
     * The ad tag URL this video asks for instead of its stream's own, or null.
     */
    val customAdsUrl: String?

    /**
     * What the player needs to play this video: its streams, titles and, where it applies, ads,
     * licence and live flag.
     */
    fun getPlaybackInfoBuilder(): PlaybackInfo.Builder
}
