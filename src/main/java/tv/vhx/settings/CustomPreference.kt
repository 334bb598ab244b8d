package tv.vhx.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * A settings row of the phone and tablet settings screens (title and summary), declared in the
 * settings XML files with the `CustomPreference` attributes.
 */
class CustomPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle
) : Preference(context, attrs, defStyleAttr)
