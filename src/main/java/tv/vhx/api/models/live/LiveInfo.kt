package tv.vhx.api.models.live

import android.content.Intent
import android.provider.CalendarContract
import com.vimeo.player.ott.models.video.OttVideo
import java.util.Date

/**
 * When a live stream starts, so the user can be reminded of it.
 */
class LiveInfo(val scheduledAt: Date) {

    /**
     * An intent that opens the calendar app with an event at the stream's start.
     */
    fun createCalendarIntent(title: String, description: String): Intent =
        Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, scheduledAt.time)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
}

/**
 * Null when the video has no scheduled start.
 */
val OttVideo.liveInfo: LiveInfo?
    get() = scheduledAt?.let(::LiveInfo)

/**
 * Taken from the event's latest broadcast; null when it has no scheduled start.
 */
val LiveEvent.liveInfo: LiveInfo?
    get() = latestVideo?.scheduledAt?.let(::LiveInfo)
