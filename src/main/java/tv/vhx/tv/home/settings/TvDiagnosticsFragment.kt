/*
 * Builds a guided-step page whose actions are info-only lines, each pairing a label with a value.
 * The values are read once, when onCreateActions runs, so they stay as they were for as long as
 * the page is open.
 */
package tv.vhx.tv.home.settings

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * The Diagnostics card's page: what a support request about this device carries (the values that
 * [tv.vhx.support.VimeoZendeskFields] names), one line each, read as the app runs.
 */
class TvDiagnosticsFragment : GuidedStepSupportFragment() {

    /**
     * A title only, with an empty description and breadcrumb and no icon.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(getString(R.string.settings_option_diagnostics_title_text), "", "", null)

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The lines appear in list order. Because they are info-only, none of them can be chosen.
        listOf(
            R.string.diagnostics_device_name to Device.name,
            R.string.diagnostics_os to Device.osVersion,
            R.string.diagnostics_app_version to VHXApplication.versionName,
            R.string.diagnostics_site_id to Branded.siteId.toString(),
            R.string.diagnostics_site_title to Branded.appName,
            R.string.diagnostics_signed_in to getString(
                if (VHXApplication.preferences.isLoggedIn) R.string.diagnostics_yes else R.string.diagnostics_no
            )
        ).forEach { (label, value) ->
            actions.add(GuidedAction.Builder(activity).title(getString(label)).description(value).infoOnly(true).build())
        }
    }

    /**
     * Gives this guided step the app's wizard theme.
     */
    override fun onProvideTheme(): Int = R.style.AppTheme_LeanbackWizard
}
