/*
 * Holds a saved playback position as Gson maps it from JSON, with the position and the length in
 * seconds. It passes both through OttPlayState in milliseconds.
 */
package tv.vhx.api.models.video.playstate

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.video.OttPlayState
import java.util.concurrent.TimeUnit

data class PlayState(
    @SerializedName("video_id")
    override var videoId: Long = 0,
    @SerializedName("timecode")
    var timeCodeInSeconds: Long = 0L,
    @SerializedName("duration")
    var durationInSeconds: Long = 0L,
    @SerializedName("platform")
    var platform: String? = "",
    @SerializedName("timestamp")
    override var timestamp: Long = 0L,
    @SerializedName("completed")
    override var completed: Boolean = false
) : OttPlayState {

    /**
     * Converts seconds to milliseconds, so a stored timecode of 90 is reported as 90000.
     */
    override val timecode: Long
        get() {
            return TimeUnit.SECONDS.toMillis(timeCodeInSeconds)
        }

    override val duration: Long
        get() {
            return TimeUnit.SECONDS.toMillis(durationInSeconds)
        }
}
