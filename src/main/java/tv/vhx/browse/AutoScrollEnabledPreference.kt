/*
 * Wraps BooleanPreference with a fixed store name and key for the featured auto-scroll flag.
 */
package tv.vhx.browse

import android.content.Context
import tv.vhx.extension.BooleanPreference

class AutoScrollEnabledPreference(context: Context) :
    BooleanPreference(context, "persistent_settings", "featured_auto_scroll_enabled")
