/*
 * Maps each selectable app theme to its style resource: five styles plus their _LIGHT
 * counterparts. ChangeThemeAdapter indexes its positions into getAllThemes and passes on the
 * chosen style id.
 */
package tv.vhx.util.ui.theme

import androidx.annotation.StyleRes
import tv.vhx.R

enum class ThemeItem(@StyleRes val styleResourceId: Int) {
    PIERRE(R.style.PierreStyle),
    ALL_BLACK(R.style.AllBlackStyle),
    ALL_WHITE(R.style.AllWhiteStyle),
    BLACK_AND_WHITE(R.style.BlackAndWhiteStyle),
    WHITE_AND_BLACK(R.style.WhiteAndBlackStyle),

    PIERRE_LIGHT(R.style.PierreLightStyle),
    ALL_BLACK_LIGHT(R.style.AllBlackLightStyle),
    ALL_WHITE_LIGHT(R.style.AllWhiteLightStyle),
    BLACK_AND_WHITE_LIGHT(R.style.BlackAndWhiteLightStyle),
    WHITE_AND_BLACK_LIGHT(R.style.WhiteAndBlackLightStyle);

    companion object {
        /**
         * Builds a new list on each call, in declaration order, so adapter position n is the n-th
         * constant.
         */
        fun getAllThemes(): List<ThemeItem> {
            return listOf(
                PIERRE,
                ALL_BLACK,
                ALL_WHITE,
                BLACK_AND_WHITE,
                WHITE_AND_BLACK,
                PIERRE_LIGHT,
                ALL_BLACK_LIGHT,
                ALL_WHITE_LIGHT,
                BLACK_AND_WHITE_LIGHT,
                WHITE_AND_BLACK_LIGHT
            )
        }
    }
}
