package tv.vhx.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The Segment integration's own settings, kept in their own preferences file. Each value is null
 * until it is first set, so callers can fall back to the brand's default; setting null removes it.
 */
class SegmentPreferences(context: Context) {

    /**
     * This is a separate file private to the app, so the other preference files never hold these
     * values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Seconds between playback heartbeat events, as given by the site's settings.
     */
    var heartbeatFrequency: Int?
        get() = if (preferences.contains(HEARTBEAT_FREQUENCY_KEY)) preferences.getInt(HEARTBEAT_FREQUENCY_KEY, 0) else null
        set(value) = preferences.edit().apply {
            // Null removes the key so that the getter reads null again. contains is checked
            // because getInt needs a default, and a stored 0 would otherwise read the same as no
            // value.
            if (value == null) remove(HEARTBEAT_FREQUENCY_KEY) else putInt(HEARTBEAT_FREQUENCY_KEY, value)
        }.apply()

    /**
     * Whether identify sends the user id, as given by the site's settings.
     */
    var sendUserId: Boolean?
        get() = getBoolean(SEND_USER_ID_KEY)
        set(value) = putBoolean(SEND_USER_ID_KEY, value)

    /**
     * Whether identify was already sent for the current user.
     */
    var hasSentSegmentIdentify: Boolean?
        get() = getBoolean(HAS_SENT_IDENTIFY_KEY)
        set(value) = putBoolean(HAS_SENT_IDENTIFY_KEY, value)

    /**
     * contains decides between null and a value, since getBoolean alone would read a missing key
     * as false.
     */
    private fun getBoolean(key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    /**
     * apply writes to disk in the background. The in-memory value changes at once, so a read right
     * after sees it.
     */
    private fun putBoolean(key: String, value: Boolean?) = preferences.edit().apply {
        if (value == null) remove(key) else putBoolean(key, value)
    }.apply()

    companion object {
        private const val FILE_NAME = "segment"
        private const val HEARTBEAT_FREQUENCY_KEY = "heartbeat_frequency"
        private const val SEND_USER_ID_KEY = "send_user_id"
        private const val HAS_SENT_IDENTIFY_KEY = "has_sent_segment_identify"
    }
}
