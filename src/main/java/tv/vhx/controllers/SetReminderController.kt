/*
 * Opens a calendar entry for a live item. The entry's description is built from the app name and
 * the item's page URL.
 */
package tv.vhx.controllers

import android.content.Context
import com.vimeo.player.ott.models.video.OttVideo
import tv.vhx.R
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.live.liveInfo
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

class SetReminderController(
    val context: Context
) {

    fun forItem(itemContext: ItemContext<*>) {
        val description = context.getString(R.string.general_live_calendar_event_description_text, Branded.appName, itemContext.item.pageUrl ?: "")
        // Only videos and live events carry live info; for any other item, or when the live info
        // is null, nothing is opened.
        val liveInfo = when (val item = itemContext.item) {
            is OttVideo -> item.liveInfo
            is LiveEvent -> item.liveInfo
            else -> null
        }
        liveInfo?.let {
            val calendarIntent = it.createCalendarIntent(itemContext.item.title ?: "", description)
            context.startActivity(calendarIntent)
        }
    }
}
