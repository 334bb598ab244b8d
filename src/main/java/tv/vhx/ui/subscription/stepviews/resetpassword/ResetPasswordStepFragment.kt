/*
 * Password-reset step that owns a ResetPasswordController and draws each state the controller
 * reports through render. The email field starts from the stored subscriptionEmail, which
 * sign-in's forgot-password button writes. Each edit passes the trimmed text to the controller,
 * and both the send button and the keyboard's done action call resetPassword. The controller's
 * disposables are cleared with the view.
 */
package tv.vhx.ui.subscription.stepviews.resetpassword

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.utils.HideKeyboardManager
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.ui.subscription.utils.LineEditText
import tv.vhx.util.ui.theme.ThemeManager

/**
 * Sends a password-reset email, showing each state of [ResetPasswordController].
 */
class ResetPasswordStepFragment : StepFragment() {

    /**
     * Created with the fragment rather than the view. While no view exists, render's findViewById
     * lookups return null and its updates do nothing.
     */
    private val controller = ResetPasswordController { render(it) }

    override val screen: Screen
        get() = Screen.FORGOT_PASSWORD

    private val emailField: LineEditText?
        get() = findViewById(R.id.reset_password_email)

    private val sendButton: IconDescriptionButton?
        get() = findViewById(R.id.reset_password_button)

    override fun createContentView(container: ViewGroup?) {
        // The fields are Material text inputs, which need a Material theme; the TV screens use
        // the Leanback one.
        View.inflate(ContextThemeWrapper(context, ThemeManager.getThemeBasedOnLuminosity()), R.layout.subscription_reset_password_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_reset_password_title_text)

        emailField?.apply {
            text = VHXApplication.preferences.subscriptionEmail
            onTextChangedAction = { controller.email = it.orEmpty().trim() }
            onEditingDoneAction = { _, _ -> controller.resetPassword() }
        }
        // Seeds the controller from the field, so a prefilled address is used even if the user
        // never edits it.
        controller.email = emailField?.text.orEmpty().trim()
        HideKeyboardManager(view as? ViewGroup, listOf(emailField?.editText))
        sendButton?.setOnClickListener { controller.resetPassword() }
    }

    override fun onDestroyView() {
        // Unlike dispose(), clear() leaves the CompositeDisposable usable, so the same controller
        // can run new requests for a recreated view.
        controller.compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun render(state: ResetPasswordViewState) {
        // The button is disabled only while a request runs, which keeps repeated taps from
        // starting a second one. Every other state enables it again.
        sendButton?.isEnabled = state !is ResetPasswordViewState.Loading
        when (state) {
            is ResetPasswordViewState.Input -> {
                // Returning to input removes any earlier field error.
                emailField?.textInputLayout?.error = null
                setDescription(R.string.subscription_reset_password_description_text)
            }
            is ResetPasswordViewState.Loading -> setDescription(null)
            is ResetPasswordViewState.Success -> setDescription(getString(R.string.subscription_reset_password_sent_text, state.email))
            is ResetPasswordViewState.Failure -> {
                // An invalid email marks the field and leaves the description as it is. Any other
                // error replaces the description with a connection message.
                if (state.error is ResetPasswordController.InvalidEmailException) {
                    emailField?.textInputLayout?.error = getString(R.string.subscription_reset_password_invalid_email_error)
                } else {
                    setDescription(R.string.general_errors_connection_issue_message_error)
                }
            }
        }
    }
}
