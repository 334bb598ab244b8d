package tv.vhx.api.models.video.playstate

val PlayState.percentageViewed: Int
    get() {
        // Completed always reports 100; otherwise 30000 of 120000 ms gives 25, and a zero duration
        // gives a non-finite float.
        return if (completed) 100 else ((timecode * 100.0f / duration).toInt())
    }
