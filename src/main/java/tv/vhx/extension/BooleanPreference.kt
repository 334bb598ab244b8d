package tv.vhx.extension

import android.content.Context

/**
 * A boolean setting stored under [key] in the shared preferences file [fileName].
 */
open class BooleanPreference(context: Context, fileName: String, private val key: String) {

    private val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * An unset key reads as false. apply writes to disk later, but the next read already sees the
     * new value.
     */
    var value: Boolean
        get() = preferences.getBoolean(key, false)
        set(value) = preferences.edit().putBoolean(key, value).apply()
}
