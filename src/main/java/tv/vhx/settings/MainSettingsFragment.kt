/*
 * Builds the main settings page from its XML and wires each row found there: account and legal
 * push a sub-page over this one, the theme switch stores the choice and rebuilds the activity, QA
 * opens the theme picker, and help starts the phone or tablet help activity. Every lookup is a
 * safe call, so a row missing from the XML is skipped.
 */
package tv.vhx.settings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.preference.SwitchPreferenceCompat
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.stackTag
import tv.vhx.support.ZendeskActivity
import tv.vhx.support.ZendeskTabletActivity
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * The first page of the settings tab: the manage account and legal pages, the light theme switch
 * (when the brand allows it), help, and on the QA server the QA settings.
 */
class MainSettingsFragment : SubSettingsFragment() {

    override val titleResId: Int = R.string.settings_title_text

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_main)
        findPreference<CustomPreference>("manage_account")?.setOnPreferenceClickListener {
            open(ManageAccountFragment())
            true
        }
        findPreference<CustomPreference>("legal")?.setOnPreferenceClickListener {
            open(LegalFragment())
            true
        }
        // The switch starts from the stored choice, and its visibility follows the brand flag on
        // every creation of the page.
        findPreference<SwitchPreferenceCompat>("light_theme")?.let {
            it.isVisible = Branded.enableThemeSwitch
            it.isChecked = VHXApplication.preferences.useLightTheme
            // The new value arrives untyped; for a switch it is a Boolean, and recreate() rebuilds
            // the activity so its views are inflated again under the new theme.
            it.setOnPreferenceChangeListener { _, useLightTheme ->
                VHXApplication.preferences.useLightTheme = useLightTheme as Boolean
                activity?.recreate()
                true
            }
        }
        findPreference<CustomPreference>("qa_settings")?.let {
            it.isVisible = VHXApplication.isUsingQaServer
            it.setOnPreferenceClickListener {
                open(QaThemeFragment())
                true
            }
        }
        findPreference<CustomPreference>("help")?.setOnPreferenceClickListener {
            // With no context (the page is detached) nothing opens, yet the click is still
            // reported as handled.
            context?.let {
                val helpActivity = if (Device.type == Device.Type.TABLET) ZendeskTabletActivity::class.java else ZendeskActivity::class.java
                it.startActivity(Intent(it, helpActivity))
            }
            true
        }
    }

    /**
     * The parent manager is the settings tab's child manager, so the page replaces the current one
     * in the settings container. The back-stack entry is what lets the tab's back handling pop it
     * and fires the tab's title listener; allowStateLoss lets the commit go through even after
     * state was saved.
     */
    private fun open(page: Fragment) {
        parentFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.settings_container, page, page.stackTag)
            addToBackStack(page.stackTag)
        }
    }
}
