package tv.vhx.video.player

/**
 * The next video announced during continuous play, and the seconds left before it starts.
 */
data class ContinuousPopupInfo(
    val title: String?,
    val description: String?,
    val thumbnailURL: String?,
    val remainingTime: Int
)
