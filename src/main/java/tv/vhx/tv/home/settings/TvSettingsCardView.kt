/*
 * Card view for one settings entry whose look follows its selected state. Selected cards use the
 * brand focus colour at full opacity. Unselected cards use the theme background at 70% opacity.
 * Text colour is derived from whichever background is in use.
 */
package tv.vhx.tv.home.settings

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class TvSettingsCardView(context: Context) : CardView(context) {
    private var settingsCardTitle: TextView
    private var settingsCardPreferenceValue: TextView
    private var defaultBackgroundColor = Color.WHITE
    private var selectedBackgroundColor = Color.WHITE

    init {
        inflate(context, R.layout.tv_settings_card, this)
        isFocusable = true

        settingsCardTitle = findViewById(R.id.settingsCardTitle)
        settingsCardPreferenceValue = findViewById(R.id.settingsCardPreferenceValue)
        defaultBackgroundColor = ThemeManager.getAttributeColor(context, R.attr.appBackground)
        // Applies the unselected look once; this needs the text views and defaultBackgroundColor
        // assigned above, while selectedBackgroundColor is not read in this branch.
        isSelected = false
        selectedBackgroundColor = VHXApplication.getColor(Branded.focusColor)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val color = if (selected) selectedBackgroundColor else defaultBackgroundColor
        setBackgroundColor(color)
        val alpha = if (selected) 1f else 0.7f
        settingsCardTitle.alpha = alpha
        settingsCardPreferenceValue.alpha = alpha
        ThemeManager.getTextColor(color).let { textColor ->
            settingsCardTitle.setTextColor(textColor)
            settingsCardPreferenceValue.setTextColor(textColor)
            // Tints the compound drawables present at this moment, such as the arrow the presenter
            // adds, so they match the text colour.
            settingsCardTitle.compoundDrawables.forEach { it?.setTint(textColor) }
            settingsCardPreferenceValue.compoundDrawables.forEach { it?.setTint(textColor) }
        }
    }
}
