/*
 * Derives themes and colors from brand colors and the current theme's attributes. Style pickers
 * classify brand colors as light or dark with getLuminanceType and choose among fixed styles.
 * Attribute readers resolve one attribute from a context's theme and fall back to a given default
 * when the context is null. Contrast helpers turn a background's luminance into text, divider and
 * button colors. No state is kept beyond reads of application preferences and brand values.
 */
package tv.vhx.util.ui.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded
import tv.vhx.util.Device

object ThemeManager {

    enum class LuminanceType { LIGHT, DARK }

    @StyleRes
    fun getThemeBasedOnLuminosity(): Int {
        // A QA-server build with a stored choice uses it outright; -1 or a non-QA server falls
        // through to the luminance rules.
        val chosenTheme = VHXApplication.preferences.chosenTheme
        if(VHXApplication.isUsingQaServer && chosenTheme != -1) {
            return chosenTheme
        } else {
            val useLightTheme = VHXApplication.preferences.useLightTheme
            val focusLight = getLuminanceType(VHXApplication.getColor(Branded.focusColor)) === LuminanceType.LIGHT
            val actionBarLight = getLuminanceType(Branded.actionBarColor) === LuminanceType.LIGHT
            // The light preference selects the first four branches, then focus and action bar
            // lightness narrow the choice; e.g. no light preference, a light focus color and a
            // dark action bar give LightAccentDarkActionBarTheme.
            return when {
                useLightTheme && focusLight && actionBarLight -> R.style.LightAccentLightActionBarLightAppTheme
                useLightTheme && focusLight -> R.style.LightAccentDarkActionBarLightAppTheme
                useLightTheme && actionBarLight -> R.style.DarkAccentLightActionBarLightAppTheme
                useLightTheme -> R.style.LightAppTheme
                focusLight && actionBarLight -> R.style.LightAccentLightActionBarTheme
                focusLight -> R.style.LightAccentDarkActionBarTheme
                actionBarLight -> R.style.DarkAccentLightActionBarTheme
                else -> R.style.AppTheme
            }
        }
    }

    fun getTvBrowseThemeBasedOnLuminosity(): Int {
        val sidebarTextColor = Branded.tvSidebarTextColor
        return when {
            // && binds tighter than ||: light when the text color is black, or when it is not
            // white and the sidebar is light, which includes a null text color with a light
            // sidebar.
            sidebarTextColor != null && sidebarTextColor == Color.BLACK ||
            sidebarTextColor != Color.WHITE && getLuminanceType(Branded.sidebarColor) === LuminanceType.LIGHT -> R.style.TvAppTheme_Light
            else -> R.style.TvAppTheme
        }
    }

    fun getActionBarColor(context: Context?): Int {
        return getAttributeColor(context, R.attr.colorPrimary, Branded.actionBarColor)
    }

    private fun getStatusBarColor(context: Context?): Int {
        return getAttributeColor(context, R.attr.colorPrimaryDark, Branded.statusBarColor)
    }

    fun getActionBarTintColor(context: Context?): Int {
        return getAttributeColor(context, R.attr.actionBarTintColor, Color.WHITE)
    }

    fun getTintedDrawable(context: Context?, drawableResourceId: Int, color: Int): Drawable? {
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource; a null context or missing resource yields null.
        return context?.let { ContextCompat.getDrawable(it, drawableResourceId)?.mutate() }?.apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    fun getAttributeDimension(context: Context?, attributeDimenId: Int, defaultDimenValue: Int = 0): Int {
        val typedValue = TypedValue()
        // The return inside run exits the function with the looked-up value after recycling the
        // array; only a null context reaches the default below.
        context?.obtainStyledAttributes(typedValue.data, intArrayOf(attributeDimenId))?.run {
            return getResourceId(0, defaultDimenValue)
                .also { recycle() }
        }
        return defaultDimenValue
    }

    fun getAttributeDrawable(context: Context?, attributeDrawableId: Int, defaultDrawableResourceID: Int = 0): Int {
        val typedValue = TypedValue()
        context?.obtainStyledAttributes(typedValue.data, intArrayOf(attributeDrawableId))?.run {
            return getResourceId(0, defaultDrawableResourceID)
                .also { recycle() }
        }
        return defaultDrawableResourceID
    }

    fun getAttributeColor(context: Context?, attributeColorId: Int, fallbackColor: Int = 0): Int {
        val typedValue = TypedValue()
        context?.obtainStyledAttributes(typedValue.data, intArrayOf(attributeColorId))?.run {
            // getColor returns fallbackColor when the theme does not define the attribute.
            return getColor(0, fallbackColor)
                .also { recycle() }
        }
        return fallbackColor
    }

    fun getContrastedColor(backgroundColor: Int): Int {
        return when(getLuminanceType(backgroundColor)) {
            LuminanceType.LIGHT -> VHXApplication.getColor(R.color.light_theme_primary_text_color)
            else -> VHXApplication.getColor(R.color.dark_theme_primary_text_color)
        }
    }

    fun getTextColor(backgroundColor: Int): Int {
        return getContrastedColor(backgroundColor)
    }

    fun getActionBarMenuItemColor(context: Context?): Int {
        // The action bar color comes from colorPrimary, or the brand action bar color when the
        // theme lacks it.
        return getContrastedColor(getActionBarColor(context))
    }

    fun getDividerColor(backgroundColor: Int): Int {
        return when(getLuminanceType(backgroundColor)) {
            LuminanceType.LIGHT -> VHXApplication.getColor(R.color.light_divider_color)
            else -> VHXApplication.getColor(R.color.dark_divider_color)
        }
    }

    fun getPlaceholderDrawable(context: Context?): Int {
        return getAttributeDrawable(context, R.attr.placeholderDrawable, R.drawable.dark_theme_placeholder)
    }

    fun getAvatarMaskDrawable(context: Context?): Drawable? {
        // The attribute lookup picks which drawable resource to load, defaulting to the dark-theme
        // avatar background.
        return context?.let { ContextCompat.getDrawable(it, getAttributeDrawable(it, R.attr.avatarMaskDrawable, R.drawable.dark_theme_avatar_background)) }
    }

    fun getButtonTextColor(selectedBackgroundColor: Int): ColorStateList {
        // ColorStateList uses the first matching state set, so on a light background focus wins
        // over the enabled color; dark backgrounds get a single color for the enabled state only.
        return when(getLuminanceType(selectedBackgroundColor)) {
            LuminanceType.LIGHT -> ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(VHXApplication.getColor(R.color.light_theme_primary_text_color), VHXApplication.getColor(R.color.dark_theme_primary_text_color))
            )
            else -> ColorStateList(
                Array(1) {IntArray(1) { android.R.attr.state_enabled }},
                IntArray(1) { VHXApplication.getColor(R.color.dark_theme_primary_text_color) }
            )
        }
    }

    fun getThemeStatusBarFlags(context: Context?): Int {
        // The light navigation bar flag exists only from O and the light status bar flag only from
        // M, which gives the two version branches.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(getLuminanceType(getStatusBarColor(context)) === LuminanceType.LIGHT) {
                if(getLuminanceType(getAttributeColor(context, R.attr.tabBarBackgroundColor)) === LuminanceType.LIGHT) {
                    // a light tab bar also gets a light navigation bar
                    return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(getLuminanceType(getStatusBarColor(context)) === LuminanceType.LIGHT) {
                // this version only requires us to get a light status bar
                return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // don't do anything otherwise, just return 0
        return 0
    }

    fun tintBackground(vararg buttons: View?) {
        // Off TV this does nothing; null buttons or null backgrounds are skipped.
        if(Device.isTv) {
            // These buttons are tinted with the focus color on tv.
            buttons.forEach {
                it?.background?.setTint(VHXApplication.getColor(Branded.focusColor))
            }
        }
    }

    private fun getLuminanceType(color: Int): LuminanceType {
        // Weighted sum of 0..255 channels with integer division; e.g. pure red gives 76245/1000 =
        // 76, DARK, while yellow gives 225930/1000 = 225, LIGHT.
        val luminance = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
        return when {
            // 150 itself counts as dark, so mid-gray 0x969696 is DARK.
            luminance <= 150 -> LuminanceType.DARK
            else -> LuminanceType.LIGHT
        }
    }

}
