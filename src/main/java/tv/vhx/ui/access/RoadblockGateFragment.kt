/*
 * Shows the gate's start step with the blur view hidden, then routes the step's requests to other
 * gate screens. Child steps post a string under "GateFragment.stepEvent", and the listener turns
 * each known string into browsing, restore, sign-up or sign-in navigation. For free brands or
 * Amazon installs, sign-up goes to AuthGateFragment with an extra listener that reacts to its
 * result. Subclasses can override the analytics screen given to the start step.
 */
package tv.vhx.ui.access

import android.os.Bundle
import android.view.View
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.controllers.UserController
import tv.vhx.ui.subscription.stepviews.StartStepFragment
import tv.vhx.util.Branded

open class RoadblockGateFragment: GateFragment() {

    companion object {
        const val BROWSE_REQUESTED = "RoadblockGateFragment.browse"
    }

    protected open val startStepScreen: Screen = Screen.ROADBLOCK

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateNavigationButtons(false, VHXApplication.preferences.isBrowsingEnabled)

        findViewById<View>(R.id.gate_fragment_blur_view)?.apply {
            visibility = View.GONE
        }

        // The listener is tied to viewLifecycleOwner, so it is dropped when this fragment's view
        // is destroyed.
        setupStepEventListener()

        openFirstStep {
            StartStepFragment.newInstance(startStepScreen)
        }
    }

    private fun setupStepEventListener() {
        childFragmentManager.setFragmentResultListener("GateFragment.stepEvent", viewLifecycleOwner) { _, result ->
            when (result.getString("GateFragment.stepEvent")) {
                BROWSE_REQUESTED -> {
                    // The browsing choice is stored first, so that popping this gate leaves the
                    // user on the screen beneath it with browsing allowed.
                    VHXApplication.preferences.isBrowsingEnabled = true
                    parentFragmentManager.popBackStack()
                }
                "GateFragment.restoreRequested" -> {
                    navigateTo(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.ACCOUNT_SETUP))
                }
                "GateFragment.signUpRequested" -> {
                    // An unsent receipt takes priority: the user is sent to attach the earlier
                    // purchase to an account instead of starting a new sign-up.
                    if (VHXApplication.preferences.unsentReceiptData != null) {
                        return@setFragmentResultListener navigateTo(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.RESUME_ASSOCIATION))
                    }

                    // Free brands and Amazon installs sign up directly, while other installs go to
                    // the subscription screen first.
                    if (Branded.isFree || VHXApplication.wasInstalledFromAmazon) {
                        setupAuthResultListener()
                        navigateTo(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_UP))
                    } else {
                        navigateTo(SubscriptionGateFragment())
                    }
                }
                "GateFragment.signInRequested" -> {
                    navigateTo(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
                }
            }
        }
    }

    private fun setupAuthResultListener() {
        // Registered on the parent manager with this fragment as lifecycle owner. Only the
        // "GateFragment.allSet" value acts, and any other result is ignored.
        parentFragmentManager.setFragmentResultListener("AuthGateFragment.authResult", this) { _, result ->
            val authResult = result.get("AuthGateFragment.authResult")

            if (authResult == "GateFragment.allSet") {
                // Paid brands send users without a subscription on to the subscription page.
                if (Branded.isPaid && !UserController.isSubscriber) {
                    navigateTo(SubscriptionGateFragment())
                } else {
                    closeGateStack()
                }
            }
        }
    }
}
