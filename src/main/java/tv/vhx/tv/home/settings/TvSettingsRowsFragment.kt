/*
 * Builds the rows once in onCreate from the main settings that match the login state, and handles
 * a card click in two steps. First, onSettingClicked changes the card's preference or opens the
 * screen the setting names. Then the clicked card is rebound. Rows with no cards are dropped, and
 * header ids number the rows that remain.
 */
package tv.vhx.tv.home.settings

import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import tv.vhx.VHXApplication
import tv.vhx.settings.LegalFragment
import tv.vhx.settings.ManageDevicesActivity
import tv.vhx.support.ZendeskActivity
import tv.vhx.tv.BaseTvActivity
import tv.vhx.tv.home.TvHomeActivity
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.subscription.ManageSubscriptionActivity
import tv.vhx.util.Branded

/**
 * The settings menu of the TV settings page: one row of cards per [Settings] group (the QA group
 * only on the QA server). Choosing a card changes its preference or opens what the option names.
 */
class TvSettingsRowsFragment : RowsSupportFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = createRows()
        // The casts assume what createRows builds: every card is a Settings, and every row is a
        // ListRow backed by an ArrayObjectAdapter.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, row ->
            onSettingClicked(item as Settings)
            // Rebinds the card, so it shows the preference's new value.
            ((row as ListRow).adapter as ArrayObjectAdapter).let { rowAdapter ->
                rowAdapter.notifyArrayItemRangeChanged(rowAdapter.indexOf(item), 1)
            }
        }
    }

    private fun createRows(): ArrayObjectAdapter {
        // The login state is read only here, so signing in or out does not change the rows until
        // the fragment is created again.
        val main = if (VHXApplication.preferences.isLoggedIn) Settings.Main.SignedIn else Settings.Main.SignedOut
        // Groups of the main menu get rows of their own; its plain options share the first row.
        val groups = main.options.filterIsInstance<Settings.Group>() +
            listOfNotNull(Settings.QA.takeIf { VHXApplication.isUsingQaServer })
        val options = main.options.filterIsInstance<Settings.Option>()

        return ArrayObjectAdapter(ListRowPresenter()).apply {
            // The main options come first, then each group in order, with the QA group last. Empty
            // rows are removed before numbering. For example, if the main menu has no plain
            // options, the first group's header gets id 0.
            listOf(main.title to options).plus(groups.map { it.title to it.options })
                .filter { (_, settings) -> settings.isNotEmpty() }
                .forEachIndexed { index, (title, settings) ->
                    val cards = ArrayObjectAdapter(TvSettingsCardPresenter()).apply { addAll(0, settings) }
                    // Each row's cards are the group's settings in their listed order.
                    add(ListRow(HeaderItem(index.toLong(), title), cards))
                }
        }
    }

    private fun onSettingClicked(setting: Settings) {
        // With no context, the click does nothing.
        val context = context ?: return
        // A list preference moves to the entry after its current value, with null read as empty.
        // With entries "", "USER_CANCELED" and "ERROR", "" becomes "USER_CANCELED" and "ERROR"
        // wraps back to "". A value not in the list gives index -1, which moves to the first
        // entry. A string preference does nothing when clicked.
        when (val preference = (setting as? Settings.Option)?.preference) {
            is Preference.BooleanPreference -> preference.setValue(!preference.getValue())
            is Preference.ListPreference -> preference.entries.let { entries ->
                preference.setValue(entries[(entries.indexOf(preference.getValue().orEmpty()) + 1) % entries.size])
            }
            is Preference.StringPreference -> Unit
            // Reached for settings that carry no preference. Each is matched by identity, and any
            // setting not listed here does nothing.
            null -> when (setting) {
                // If the activity or parent fragment is not of the expected type, the call is
                // skipped and nothing happens.
                Settings.Logout -> (activity as? BaseTvActivity)?.signOut()
                Settings.RestorePurchase -> (parentFragment as? TvSettingsFragment)?.restorePurchase()
                // When sign-up is disabled, the gate starts at sign-in; otherwise it starts at
                // sign-up.
                Settings.LoginOrSubscribe -> (activity as? TvHomeActivity)?.navigateToFragment(
                    AuthGateFragment.newInstance(
                        if (Branded.disableSignUp) AuthGateFragment.FirstStep.SIGN_IN else AuthGateFragment.FirstStep.SIGN_UP
                    )
                )
                Settings.ManageDevices -> startActivity(Intent(context, ManageDevicesActivity::class.java))
                Settings.ManageSubscription -> startActivity(Intent(context, ManageSubscriptionActivity::class.java))
                Settings.Support -> startActivity(Intent(context, ZendeskActivity::class.java))
                Settings.Legal -> (activity as? TvHomeActivity)?.navigateToFragment(LegalFragment())
                // Added through the activity's fragment manager, so the diagnostics page covers
                // the whole activity rather than just this fragment.
                Settings.Diagnostics -> GuidedStepSupportFragment.add(requireActivity().supportFragmentManager, TvDiagnosticsFragment())
                else -> Unit
            }
        }
    }
}
