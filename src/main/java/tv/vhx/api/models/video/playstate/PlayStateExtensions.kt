package tv.vhx.api.models.video.playstate

val PlayState.percentageViewed: Int
    get() {
        // Completed always reports 100; otherwise 30000 of 120000 ms gives 25, and a zero duration
        // gives a non-finite float.
        return if (completed) 100 else ((timecode * 100.0f / duration).toInt())
    }

/**
 * True for a position saved part way through the video: past its start and not finished.
 */
val PlayState.canResume: Boolean
    get() = timecode > 0 && percentageViewed < 100
