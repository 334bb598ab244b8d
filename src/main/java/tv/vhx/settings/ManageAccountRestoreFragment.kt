package tv.vhx.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.vhx.R
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.access.RestoreStepFragment

/**
 * Restore purchase from Manage account: checks the store purchase against the site while a
 * spinner shows, then closes and opens the access gate where the restore goes on (resuming the
 * association when no account has the purchase, account setup when one has).
 */
class ManageAccountRestoreFragment : RestoreStepFragment() {

    override fun createContentView(container: ViewGroup?) {
        // The content view is inflated in onCreateView.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manage_account_restore, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            verifyPurchase()
        }
    }

    override fun onNoCustomerAssociatedFound() {
        openAuthGate(AuthGateFragment.FirstStep.RESUME_ASSOCIATION)
    }

    override fun onCustomerAssociatedFound(customer: CustomerWithOAuth) {
        openAuthGate(AuthGateFragment.FirstStep.ACCOUNT_SETUP)
    }

    private fun openAuthGate(firstStep: AuthGateFragment.FirstStep) {
        val home = homeActivity
        parentFragmentManager.popBackStack()
        home?.launchGate(AuthGateFragment.newInstance(firstStep))
    }
}
