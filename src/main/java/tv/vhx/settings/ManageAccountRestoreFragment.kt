package tv.vhx.settings

import android.os.Bundle
import android.view.View
import tv.vhx.R
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.home.HomeActivity
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.access.RestoreStepFragment
import tv.vhx.util.ui.theme.ThemeManager

/**
 * Restore purchase from Manage account: the restore step over the settings page. Once the store
 * purchase is checked it closes and the access gate takes the restore on, resuming the association
 * when no account has the purchase, or setting up the account that has it.
 */
class ManageAccountRestoreFragment : RestoreStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opaque and clickable, since it is added over the settings page.
        view.setBackgroundColor(ThemeManager.getAttributeColor(view.context, R.attr.appBackground))
        view.isClickable = true
    }

    override fun onNoCustomerAssociatedFound() {
        openAuthGate(AuthGateFragment.FirstStep.RESUME_ASSOCIATION)
    }

    /**
     * The customer is not passed on. Only the gate's first step differs from the case where no
     * customer is found.
     */
    override fun onCustomerAssociatedFound(customer: CustomerWithOAuth) {
        openAuthGate(AuthGateFragment.FirstStep.ACCOUNT_SETUP)
    }

    private fun openAuthGate(firstStep: AuthGateFragment.FirstStep) {
        // The home is read before the pop. If the activity is not a HomeActivity, the restore step
        // still closes but no gate opens.
        val home = activity as? HomeActivity
        parentFragmentManager.popBackStack()
        home?.launchGate(AuthGateFragment.newInstance(firstStep))
    }
}
