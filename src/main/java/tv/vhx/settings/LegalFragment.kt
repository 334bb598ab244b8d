/*
 * Fills the legal settings screen from its XML and links its two preferences to the privacy policy
 * and terms of service pages, each opened in the in-app web view. Both click handlers return true,
 * which marks the click as handled even when the fragment has no context and nothing opens.
 */
package tv.vhx.settings

import android.os.Bundle
import tv.vhx.R
import tv.vhx.util.Branded
import tv.vhx.util.ui.WebViewActivity

class LegalFragment : SubSettingsFragment() {

    override val titleResId: Int = R.string.settings_option_legal_info_tv_text

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_legal)
        findPreference<CustomPreference>("privacy_policy")?.setOnPreferenceClickListener {
            context?.let {
                WebViewActivity.launchFor(it, Branded.privacyPolicyUrl)
            }
            true
        }

        findPreference<CustomPreference>("terms_of_service")?.setOnPreferenceClickListener {
            context?.let {
                WebViewActivity.launchFor(it, Branded.termsOfServiceUrl)
            }
            true
        }
    }
}
