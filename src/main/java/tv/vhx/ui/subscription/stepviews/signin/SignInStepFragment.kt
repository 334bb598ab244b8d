/*
 * Email and password sign-in step. It sends the request through the AuthViewModel it shares with
 * the parent gate and reports success as "AuthGateFragment.oauthTokenReceived". With SSO enabled
 * the fields are hidden, and signIn opens the SSO page instead. That page's result returns through
 * ssoLauncher, which completes sign-in and reports it the same way. Failures keep the user on this
 * step, with an error in the description.
 */
package tv.vhx.ui.subscription.stepviews.signin

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.extension.isEmail
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.access.AuthViewModel
import tv.vhx.ui.access.SsoManager
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.utils.HideKeyboardManager
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.ui.subscription.utils.LineEditText
import tv.vhx.util.ui.theme.ThemeManager

/**
 * Sign-in with email and password. A good pair gives the user's token and the gate goes on to
 * account setup.
 */
class SignInStepFragment : StepFragment() {

    /**
     * Scoped to the parent fragment, so the gate and its other steps use the same AuthViewModel
     * instance.
     */
    private val authViewModel: AuthViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val screen: Screen
        get() = Screen.LOGIN

    private val emailField: LineEditText?
        get() = findViewById(R.id.sign_in_email)

    private val passwordField: LineEditText?
        get() = findViewById(R.id.sign_in_password)

    private val signInButton: IconDescriptionButton?
        get() = findViewById(R.id.sign_in_button)

    /**
     * Holds the latest sign-in call. onDestroyView disposes it so a late reply does not reach
     * views that are gone.
     */
    private var request: Disposable? = null

    /**
     * The SSO page comes back here with its code, which is traded for the user's token.
     */
    private val ssoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A new SSO result cancels any earlier request before replacing it.
        request?.dispose()
        request = authViewModel.completeSsoSignIn(requireContext(), data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { sendStepEvent("AuthGateFragment.oauthTokenReceived") },
                onError = { setDescription(R.string.subscription_sign_in_failed_error) }
            )
    }

    override fun createContentView(container: ViewGroup?) {
        // The fields are Material text inputs, which need a Material theme; the TV screens use
        // the Leanback one.
        View.inflate(ContextThemeWrapper(context, ThemeManager.getThemeBasedOnLuminosity()), R.layout.subscription_sign_in_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_sign_in_title_text)

        emailField?.apply {
            // These validators decide what validate() accepts in signIn: a well-formed email and
            // any non-empty password.
            textValidator = { it.isEmail() }
            text = VHXApplication.preferences.subscriptionEmail
        }
        passwordField?.apply {
            textValidator = { !it.isNullOrEmpty() }
            // Done on the keyboard signs in, like the button.
            onEditingDoneAction = { _, _ -> signIn() }
        }
        HideKeyboardManager(view as? ViewGroup, listOf(emailField?.editText, passwordField?.editText))

        signInButton?.setOnClickListener { signIn() }

        // With SSO the brand's own page takes the credentials, so the fields are not shown.
        if (VHXApplication.preferences.ssoEnabled) {
            // The forgot-password button is hidden too, since with SSO there is no password to
            // reset here.
            listOfNotNull(emailField, passwordField, findViewById<View>(R.id.sign_in_forgot_password_button)).forEach { it.visibility = View.GONE }
        }
        findViewById<IconDescriptionButton>(R.id.sign_in_forgot_password_button)?.setOnClickListener {
            // Stores the typed email so the reset step opens with it filled in.
            VHXApplication.preferences.subscriptionEmail = emailField?.text
            sendStepEvent(AuthGateFragment.RESET_PASSWORD_REQUESTED)
        }
    }

    private fun signIn() {
        if (VHXApplication.preferences.ssoEnabled) {
            // With SSO, field validation is skipped entirely. The page opens only when SsoManager
            // returns an intent; otherwise the press does nothing.
            SsoManager.launchSsoScreenIntent(context, isSignUp = false)?.let { ssoLauncher.launch(it) }
            return
        }
        // Both fields are validated before the check, so each one shows its own error. A missing
        // field counts as invalid. The disabled button guards against a second request while one
        // is in flight, whether from a tap or the keyboard's done action.
        val emailValid = emailField?.validate() ?: false
        val passwordValid = passwordField?.validate() ?: false
        if (!emailValid || !passwordValid || signInButton?.isEnabled == false) return

        // Success does not enable the button again; only an error does.
        signInButton?.isEnabled = false
        // Clears an earlier failure message before the new attempt.
        setDescription(null)
        // The email is trimmed, but the password is sent exactly as typed.
        request = authViewModel.signIn(emailField?.text.orEmpty().trim(), passwordField?.text.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { sendStepEvent("AuthGateFragment.oauthTokenReceived") },
                onError = {
                    signInButton?.isEnabled = true
                    setDescription(R.string.subscription_sign_in_failed_error)
                }
            )
    }

    override fun onDestroyView() {
        // Dropping the pending call keeps its callbacks from touching this step after its views
        // are destroyed.
        request?.dispose()
        super.onDestroyView()
    }
}
