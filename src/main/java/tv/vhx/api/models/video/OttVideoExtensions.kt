/*
 * Adds read-only helpers to OttVideo and Duration that turn raw video fields into display text,
 * live-state checks and a comments URL. The duration helpers split a length in seconds into hours,
 * minutes and seconds, and the suffixed form takes its unit labels from the app's string
 * resources.
 */
package tv.vhx.api.models.video

import com.vimeo.player.ott.models.video.Duration
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.OttVideo

import java.util.concurrent.TimeUnit

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.live.LiveEventVideo

val OttVideo.parentName: String
    get() = metadata?.parentName ?: ""

val OttVideo.isLiveOrPending: Boolean
    get() = isLiveVideo && liveStatus != LiveStatus.ENDED

val OttVideo.formattedDuration: String
    get() {
        // Example: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so the result is
        // "01:02:05". 125 seconds gives "02:05", because the hour part is left out when it is
        // zero.
        val durationHours = TimeUnit.SECONDS.toHours(this.duration.seconds)
        val durationMinutes = TimeUnit.SECONDS.toMinutes(this.duration.seconds) % 60
        val durationSeconds = this.duration.seconds % 60

        return StringBuilder().apply {
            if (durationHours > 0) {
                append(String.format("%02d:", durationHours))
            }

            append(String.format("%02d", durationMinutes))
            append(String.format(":%02d", durationSeconds))
        }.toString()
    }

val Duration.formattedSuffixed: String
    get() {
        // A negative length gives an empty string instead of a formatted one.
        if (seconds < 0) return ""

        val displayMinutes = minutes % 60
        val displaySeconds = seconds % 60

        val stringBuilder = StringBuilder()

        // Hours are not reduced, so 90000 seconds shows 25 hours. Seconds appear only when there
        // are no hours and no leftover minutes. So 3661 seconds shows hours and minutes, 45
        // seconds shows only seconds, and 0 gives an empty string.
        if (hours >= 1) {
            stringBuilder.append(hours)
            stringBuilder.append(VHXApplication.getString(R.string.general_time_duration_display_hours_format))
        }

        if (displayMinutes > 0) {
            stringBuilder.append(displayMinutes)
            stringBuilder.append(VHXApplication.getString(R.string.general_time_duration_display_minutes_format))
        } else if (hours < 1 && displaySeconds > 0) {
            stringBuilder.append(displaySeconds)
            stringBuilder.append(VHXApplication.res.getString(R.string.general_time_duration_display_seconds_format))
        }

        return stringBuilder.toString()
    }

/**
 * A live video with a null status, or any status other than these three, gives false.
 */
val OttVideo.isLiveAndPendingOrEnded: Boolean
    get() = isLiveVideo &&
            (liveStatus == LiveStatus.PENDING || liveStatus == LiveStatus.PREVIEW || liveStatus == LiveStatus.ENDED)

val OttVideo.urlForComments: String
    get() = VHXApplication.preferences.baseUrl + "/videos/" + id

/**
 * True for a LiveEventVideo flagged as latest. Also true for any live video that carries a live
 * event id, whatever its type.
 */
fun OttVideo.isLiveEventLatest(): Boolean =
    (this is LiveEventVideo && this.isLatestVideo) || (this.isLiveVideo && this.liveEventId != null)
