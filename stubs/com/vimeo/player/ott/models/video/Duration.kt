// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.Duration, written from the
// app's callers (Gson's "duration" object, Room's seconds column, the formatting extensions).
package com.vimeo.player.ott.models.video

/**
 * A length of time in whole seconds; [minutes] and [hours] are the same length in larger units,
 * rounded down.
 */
data class Duration(val seconds: Long) {

    val minutes: Long
        get() = seconds / 60

    val hours: Long
        get() = minutes / 60

    companion object {
        /**
         * A length nobody knows yet; the negative value keeps it apart from a real zero.
         */
        val UNKNOWN = Duration(-1)
    }
}
