package tv.vhx.settings

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import tv.vhx.R
import tv.vhx.util.ui.theme.ThemeManager

/**
 * A page of the settings tab, built from a preferences XML; the settings tab shows [titleResId]
 * above the page on top.
 */
abstract class SubSettingsFragment : PreferenceFragmentCompat() {

    /**
     * A string resource id. SettingsFragment sets it as the title whenever this page is on top,
     * both after a back-stack change and when the view is created.
     */
    abstract val titleResId: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opaque, so a page opened over another hides it.
        view.setBackgroundColor(ThemeManager.getAttributeColor(view.context, R.attr.appBackground))
    }
}
