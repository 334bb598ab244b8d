/*
 * Shows the TV settings screen inside a Leanback browse host and sends the restore-purchase flow
 * into the auth gate. The layout is inflated directly in onCreateView, so the base class's content
 * hook is left empty. Once the view exists, the browse host is told through the no-scale adapter.
 * The version label is filled in when the view is created and again on each return to the
 * foreground. The two customer callbacks inherited from the base class each open the auth gate at
 * a different first step.
 */
package tv.vhx.tv.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.app.BrowseSupportFragment

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.tv.home.NoScaleMainFragmentAdapter
import tv.vhx.tv.home.TvHomeActivity
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.access.RestoreStepFragment

class TvSettingsFragment : RestoreStepFragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

    /**
     * Null when the fragment is detached or hosted by some other activity, and then navigation is
     * quietly skipped.
     */
    private val tvHomeActivity: TvHomeActivity?
        get() = activity as? TvHomeActivity

    /**
     * Created lazily and only once, so getMainFragmentAdapter and onViewCreated share the same
     * instance that the browse host holds.
     */
    private val fragmentAdapter: NoScaleMainFragmentAdapter<TvSettingsFragment> by lazy { NoScaleMainFragmentAdapter(this) }

    override fun createContentView(container: ViewGroup?) {
        // Does nothing since content view is inflated in onCreateView
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
        return fragmentAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tv_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports to the browse host that the main fragment's view now exists, using the host
        // reference the host itself set on this adapter.
        fragmentAdapter.fragmentHost.notifyViewCreated(fragmentAdapter)

        updateVersionLabel()
    }

    override fun onEnteredForeground() {
        super.onEnteredForeground()

        // Refreshed here too, because login state or email may have changed while the screen was
        // in the background.
        updateVersionLabel()
    }

    override fun onNoCustomerAssociatedFound() {
        navigateToAuthGate(AuthGateFragment.FirstStep.RESUME_ASSOCIATION)
    }

    /**
     * The found customer is not passed on; only the first step differs from the no-customer case.
     */
    override fun onCustomerAssociatedFound(customer: CustomerWithOAuth) {
        navigateToAuthGate(AuthGateFragment.FirstStep.ACCOUNT_SETUP)
    }

    private fun navigateToAuthGate(firstStep: AuthGateFragment.FirstStep) {
        tvHomeActivity?.navigateToFragment(
            AuthGateFragment.newInstance(
                firstStep
            )
        )
    }

    /**
     * Public entry point that simply delegates to the base class's verifyPurchase.
     */
    fun restorePurchase() {
        verifyPurchase()
    }

    private fun updateVersionLabel() {
        // Logged in shows the email on the first line and the version on the second, otherwise
        // only the version; nothing happens if the layout lacks app_version.
        findViewById<TextView>(R.id.app_version)?.text = if (VHXApplication.preferences.isLoggedIn) {
            "${VHXApplication.preferences.userEmail}\n${VHXApplication.displayVersion}"
        } else {
            VHXApplication.displayVersion
        }
    }
}
