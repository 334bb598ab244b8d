package tv.vhx.api.models.live

import com.google.gson.annotations.SerializedName
import tv.vhx.api.models.video.Video

/**
 * A video broadcast by a live event, with the event it belongs to.
 */
class LiveEventVideo : Video() {

    /**
     * True for the event's latest broadcast, which stands for the event itself.
     */
    @SerializedName("is_latest_video")
    var isLatestVideo = false

    /**
     * Null when the JSON has no live_event key.
     */
    @SerializedName("live_event")
    var liveEvent: LiveEvent? = null
}
