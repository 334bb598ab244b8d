package tv.vhx.settings

import android.os.Bundle
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.ui.theme.ChangeThemeAdapter

/**
 * QA settings (QA server only): the app's themes, each shown in its own colours; the one picked is
 * applied at once.
 */
class QaThemeFragment : SubSettingsFragment() {

    override val titleResId: Int = R.string.qa_settings

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // An empty screen is still set, because the list is drawn by the theme adapter rather than
        // from preferences.
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
    }

    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<*> =
        ChangeThemeAdapter().apply {
            // The theme id is saved first, then the activity is recreated.
            onItemSelected = { themeResId ->
                VHXApplication.preferences.chosenTheme = themeResId
                activity?.recreate()
            }
        }
}
