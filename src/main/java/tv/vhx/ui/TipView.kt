/*
 * A floating tip card built from the view_tip layout, pinned to the bottom-end corner above the
 * action bar. The two factory methods in the companion are the only way to build one, since the
 * constructor is private. Each factory fills in the title, the button text, a theme-matched button
 * background and the tip type, and hooks up the action. showIn attaches the card and turns off the
 * stored preference for its type. The close button and the action button both take the card out of
 * its parent.
 */
package tv.vhx.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.removeFromParent
import tv.vhx.extension.setMargins
import tv.vhx.util.Branded
import tv.vhx.util.Device
import tv.vhx.util.ui.theme.ThemeManager

class TipView private constructor(context: Context) : FrameLayout(context) {
    // region PROPERTIES
    private val titleTextView: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.title) }
    /**
     * Backed by the inflated title view, so it must only be set after init has inflated the
     * layout; the factories' apply blocks run after init, so they meet this.
     */
    var title: String = ""
        set(value) {
            field = value
            titleTextView.text = value
        }

    private val buttonTextView: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.action_button) }
    var buttonText: String = ""
        set(value) {
            field = value
            buttonTextView.text = value
        }

    private val closeButton: ImageButton by lazy { findViewById<ImageButton>(R.id.close_button) }

    /**
     * Both factories overwrite -1. Any other value matches no branch in showIn, so no preference
     * is changed.
     */
    private var type: Int = -1

    companion object {
        private const val TYPE_SWITCH_THEME_TIP = 0
        private const val TYPE_PURCHASE_TIP = 1

        fun newPurchaseInstance(context: Context, action: () -> Unit): TipView =
                TipView(context).apply {
                    title = context.getString(R.string.general_prompt_purchases_available_message_text)
                    buttonText = context.getString(R.string.general_prompt_purchases_available_button)
                    // The button background follows the current theme's luminosity: AppTheme gets
                    // the dark-theme drawable and any other theme gets the light one.
                    buttonTextView.setBackgroundResource(if (ThemeManager.getThemeBasedOnLuminosity() == R.style.AppTheme) R.drawable.dark_theme_prompt_button_bg else R.drawable.light_theme_prompt_button_bg)
                    type = TYPE_PURCHASE_TIP
                    setOnActionButtonClick(action)
                }

        fun newThemeInstance(context: Context, themeResId: Int, action: () -> Unit): TipView =
                TipView(ContextThemeWrapper(context, themeResId)).apply {
                    // The joined title and message are used as a format pattern, filled with the
                    // name of the theme that is not the brand default.
                    title = (context.getString(R.string.general_prompt_switch_theme_title_text) + "\n" +
                            context.getString(R.string.general_prompt_switch_theme_message_text)).format(context.getString(if (Branded.isLightThemeDefault) R.string.general_theme_dark_title_text else R.string.general_theme_light_title_text))
                    buttonText = context.getString(R.string.general_prompt_switch_theme_button)
                    // Here the background follows the requested themeResId rather than the current
                    // theme, so it matches the ContextThemeWrapper the card was built with.
                    buttonTextView.setBackgroundResource(if (themeResId == R.style.AppTheme) R.drawable.dark_theme_prompt_button_bg else R.drawable.light_theme_prompt_button_bg)
                    type = TYPE_SWITCH_THEME_TIP
                    setOnActionButtonClick(action)
                }
    }

    init {
        View.inflate(context, R.layout.view_tip, this)
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.END or Gravity.BOTTOM
            layoutParams = it
        }
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        setupView()
    }

    private fun setupView() {
        val margin = context.resources.getDimension(R.dimen.tip_view_margin).toInt()
        // Lifts the card clear of the action bar; for example, a 16 px margin and a 56 px action
        // bar give a 72 px bottom margin.
        val bottomMargin = Device.actionBarHeight + margin
        setMargins(right = margin, bottom = bottomMargin)
        // An empty listener still makes the card clickable, so taps on it are consumed and do not
        // reach the views underneath.
        setOnClickListener { }
        closeButton.setOnClickListener { removeFromParent() }
    }

    /**
     * Calling this again replaces the earlier handler. The action runs first, then the card
     * removes itself.
     */
    fun setOnActionButtonClick(action: () -> Unit) {
        buttonTextView.setOnClickListener {
            action()
            removeFromParent()
        }
    }

    /**
     * With a null container nothing is added, but the preference for this type is still set to
     * false.
     */
    fun showIn(container: ViewGroup?): TipView {
        container?.let { it.addView(this) }
        when (type) {
            TYPE_SWITCH_THEME_TIP -> VHXApplication.preferences.showSwitchThemeTip = false
            TYPE_PURCHASE_TIP -> VHXApplication.preferences.showPurchasesTip = false
        }
        return this
    }
}
