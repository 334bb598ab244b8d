package tv.vhx.ui.access

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import tv.vhx.VHXApplication
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.stepviews.SuccessStepFragment
import tv.vhx.ui.subscription.stepviews.resetpassword.ResetPasswordStepFragment
import tv.vhx.ui.subscription.stepviews.signin.SignInStepFragment
import tv.vhx.ui.subscription.stepviews.signin.TvSignInOptionsStepFragment
import tv.vhx.ui.subscription.stepviews.signup.SignUpStepFragment
import tv.vhx.util.Device

/**
 * Signs the user in or up, sets up the account and links a pending store receipt to it. When the
 * user is all set it posts "GateFragment.allSet" under "AuthGateFragment.authResult" to the gate
 * below it and closes.
 */
class AuthGateFragment : GateFragment() {

    /**
     * Stored in the arguments by name, so renaming a value breaks any saved arguments that still
     * hold the old name.
     */
    enum class FirstStep { SIGN_IN, SIGN_UP, ACCOUNT_SETUP, RESUME_ASSOCIATION }

    /**
     * Missing arguments mean SIGN_IN. A name that matches no value makes valueOf throw.
     */
    private val firstStep: FirstStep
        get() = arguments?.getString(FIRST_STEP)?.let { FirstStep.valueOf(it) } ?: FirstStep.SIGN_IN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the close button shows until a step asks for others.
        updateNavigationButtons(hasPrimaryNavButton = false, hasSecondaryNavButton = true)
        setupStepEventListener()
        // Skipped when the child steps were restored, so a recreated gate keeps its current step.
        openFirstStep { createFirstStep() }
    }

    private fun createFirstStep(): StepFragment = when (firstStep) {
        // On TV, sign-in starts with a choice of ways in rather than the email form.
        FirstStep.SIGN_IN -> if (Device.isTv) TvSignInOptionsStepFragment.newInstance() else SignInStepFragment()
        FirstStep.SIGN_UP -> SignUpStepFragment()
        // Account setup needs the user's token; without one the account is found from the store
        // purchase first.
        FirstStep.ACCOUNT_SETUP ->
            if (VHXApplication.preferences.privateOAuthToken != null) AccountSetupStepFragment() else RestoreStepFragment()
        // A receipt can only be linked to a signed-in account. Otherwise the user signs up first,
        // and loginSuccessful then finds the stored receipt.
        FirstStep.RESUME_ASSOCIATION ->
            if (VHXApplication.preferences.isLoggedIn()) ReceiptAssociationStepFragment() else SignUpStepFragment()
    }

    private fun setupStepEventListener() {
        // Bound to the view's lifecycle, so it is registered again each time the view is rebuilt.
        childFragmentManager.setFragmentResultListener(STEP_EVENT, viewLifecycleOwner) { _, result ->
            when (result.getString(STEP_EVENT)) {
                "GateFragment.signInEmailPasswordRequested" -> navigateTo(stepFragment = SignInStepFragment())
                "GateFragment.signUpRequested" -> navigateTo(stepFragment = SignUpStepFragment())
                // Public, so steps outside this file can send it.
                RESET_PASSWORD_REQUESTED -> navigateTo(stepFragment = ResetPasswordStepFragment())
                "AuthGateFragment.oauthTokenReceived" -> navigateTo(stepFragment = AccountSetupStepFragment())
                "AuthGateFragment.loginSuccessful" -> {
                    // A purchase made before the account existed is linked before the gate closes.
                    if (VHXApplication.preferences.unsentReceiptData != null) {
                        navigateTo(stepFragment = ReceiptAssociationStepFragment())
                    } else {
                        finishAllSet()
                    }
                }
                "GateFragment.accountSetupError" -> setVisibleNavButtons(primaryButton = null, secondaryButton = NavButton.CANCEL)
                "GateFragment.signOut" -> {
                    VHXApplication.signOut()
                    // Only this gate closes after sign-out; the gates below it stay.
                    parentFragmentManager.popBackStack()
                }
                "GateFragment.userRetried" -> setVisibleNavButtons(primaryButton = null, secondaryButton = null)
                "GateFragment.receiptAssociated" -> navigateTo(stepFragment = SuccessStepFragment())
                "GateFragment.associationError" -> setVisibleNavButtons(primaryButton = null, secondaryButton = NavButton.FINISH_LATER)
                "GateFragment.retryAssociationLater" -> getView(button = NavButton.FINISH_LATER)?.callOnClick()
                "GateFragment.allSet" -> finishAllSet()
            }
        }
    }

    /**
     * A sign-up was asked for by the gate below, which goes on from there (to the plans or the
     * purchase), so it gets the result and this gate closes alone. Any other way in ends the gates.
     */
    private fun finishAllSet() {
        if (firstStep == FirstStep.SIGN_UP) {
            // The result must be set before the pop, so the gate below gets it under AUTH_RESULT
            // when it is shown again.
            parentFragmentManager.setFragmentResult(AUTH_RESULT, bundleOf(AUTH_RESULT to "GateFragment.allSet"))
            parentFragmentManager.popBackStack()
        } else {
            closeGateStack()
        }
    }

    companion object {
        private const val FIRST_STEP = "AuthGateFragment.firstStep"
        private const val AUTH_RESULT = "AuthGateFragment.authResult"
        const val RESET_PASSWORD_REQUESTED = "AuthGateFragment.resetPasswordRequested"

        fun newInstance(firstStep: FirstStep): AuthGateFragment = AuthGateFragment().apply {
            arguments = bundleOf(FIRST_STEP to firstStep.name)
        }
    }
}
