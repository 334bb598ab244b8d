/*
 * Leanback presenter that renders Settings items as TvSettingsCardView cards. Binding writes the
 * item's title and then branches on the Option's preference type. A card with a preference shows
 * the current preference value. A card without one hides the value and gets a right arrow.
 */
package tv.vhx.tv.home.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import tv.vhx.R

class TvSettingsCardPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(TvSettingsCardView(parent.context))
    }

    /**
     * Null items are skipped, leaving the card showing whatever it last displayed.
     */
    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any?) {
        item?.let {
            (holder as ViewHolder).bind(it)
        }
    }

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        // Do nothing
    }

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        /**
         * Every item passed here must be a Settings; any other type fails the cast below.
         */
        fun bind(setting: Any) {
            with(view) {
                val title = findViewById<AppCompatTextView>(R.id.settingsCardTitle)
                val preferenceValue = findViewById<AppCompatTextView>(R.id.settingsCardPreferenceValue)

                title.text = (setting as Settings).title

                when (val preference = (setting as? Settings.Option)?.preference) {
                    is Preference.BooleanPreference,
                    is Preference.ListPreference -> {
                        // Clears any arrow left from an earlier bind, since the same card view can
                        // be reused for a different item.
                        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Boolean values map to the localized on/off strings, so true shows the on
                        // text; any other value is shown in its string form, read by a second
                        // getValue call.
                        val preferenceText: String? = when (val value = preference.getValue.invoke()) {
                            true -> context.getString(R.string.settings_option_on_text)
                            false -> context.getString(R.string.settings_option_off_text)
                            else -> "${preference.getValue.invoke()}"
                        }
                        preferenceValue.isVisible = true
                        preferenceValue.text = preferenceText
                    }
                    is Preference.StringPreference -> {
                        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        preferenceValue.isVisible = true
                        preferenceValue.text = preference.getValue.invoke()
                    }
                    null -> {
                        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0)
                        preferenceValue.isVisible = false
                    }
                }
            }
        }
    }
}
