package tv.vhx.lists.offline

import tv.vhx.api.models.video.OfflineVideo

/**
 * A downloaded video with its download: [state] is ExoPlayer's Download state,
 * [percentDownloaded] runs from 0 to 100 (or is unknown, below 0), and [requirementsNotMet] holds
 * the Requirements flags (network, Wi-Fi) that hold the downloads back, 0 when none.
 */
data class OfflineVideoWithDownload(
    val video: OfflineVideo,
    val state: Int,
    val percentDownloaded: Float,
    val requirementsNotMet: Int
)
