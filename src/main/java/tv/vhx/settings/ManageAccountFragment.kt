/*
 * Builds the account settings screen with entries for restoring purchases, managing or renewing a
 * subscription, and managing devices. Titles and visibility depend on UserController.isSubscriber
 * and the Branded flags. They are set when the preferences are created and again on each emission
 * of the unlocked-product LiveData, which is observed for the life of the view. After the
 * subscription entry is updated, the enclosing category is hidden when none of its children is
 * visible.
 */
package tv.vhx.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.preference.Preference
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.controllers.UserController
import tv.vhx.extension.stackTag
import tv.vhx.home.HomeActivity
import tv.vhx.ui.subscription.ManageSubscriptionActivity
import tv.vhx.util.Branded

class ManageAccountFragment : SubSettingsFragment() {

    override val titleResId: Int = R.string.settings_section_manage_account_text

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_manage_account)
        findPreference<CustomPreference>("restore_purchase")?.let {
            // Subscribers cannot restore a purchase, so the entry is hidden for them. The observer
            // below recomputes this whenever the unlocked products change.
            it.isVisible = !UserController.isSubscriber
            it.setOnPreferenceClickListener {
                // allowStateLoss lets the commit go through after state is saved, but the
                // transaction may then be lost on restore. add, not replace, keeps this screen
                // underneath, and the back-stack entry lets Back remove the restore screen.
                parentFragmentManager.commit(allowStateLoss = true) {
                    val fragment = ManageAccountRestoreFragment()
                    add(R.id.settings_container, fragment, fragment.stackTag)
                    addToBackStack(fragment.stackTag)
                }
                true
            }
        }

        (findPreference<Preference>("manage_subscriptions") as? CustomPreference)?.setOnPreferenceClickListener {
            if (UserController.isSubscriber) {
                activity?.let {
                    it.startActivity(Intent(context, ManageSubscriptionActivity::class.java))
                    // Zero animations make the new activity appear without a transition; they
                    // apply to the start just made.
                    it.overridePendingTransition(0, 0)
                }
            } else {
                (activity as? HomeActivity)?.launchAccessGate()
            }
            true
        }

        findPreference<CustomPreference>("manage_devices")?.setOnPreferenceClickListener {
            context?.let {
                it.startActivity(Intent(it, ManageDevicesActivity::class.java))
            }
            true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        // LiveData also delivers its current value on start, if it holds one, so titles are set at
        // least then.
        AccessApiClient.getUnlockedProductIdsLiveData().observe(viewLifecycleOwner) {
            findPreference<CustomPreference>("restore_purchase")?.let {
                it.isVisible = !UserController.isSubscriber
            }
            // The restore entry's visibility is updated before the category check runs, so that
            // check sees the new value.
            onSubscriptionStateChanged()
        }
    }

    private fun onSubscriptionStateChanged() {
        (findPreference<Preference>("manage_subscriptions") as? CustomPreference)?.let {
            if (UserController.isSubscriber) {
                it.title = VHXApplication.res.getString(R.string.settings_option_manage_subscription_text)
                it.isVisible = Branded.isPaid
            } else {
                // The renew title takes the app name as a format argument.
                it.title = VHXApplication.res.getString(R.string.settings_option_renew_subscription_text, Branded.appName)
                it.isVisible = Branded.isPaid && !Branded.disableSignUp
            }
        }

        findPreference<CustomPreferenceCategory>("subscription_settings")?.let { category ->
            category.isVisible = (0 until category.preferenceCount).any { category.getPreference(it).isVisible }
        }
    }

}
