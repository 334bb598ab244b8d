/*
 * Account-creation step. It checks name, email and password locally, then asks the parent gate's
 * AuthViewModel to sign up and reports success as "AuthGateFragment.oauthTokenReceived". With SSO
 * enabled the fields are hidden, and the button opens the SSO sign-up page instead; its result
 * returns through ssoLauncher. Every failure, direct or through SSO, shows SignUpFailedDialog on
 * the parent fragment manager. Users who already have an account can send
 * "GateFragment.signInEmailPasswordRequested" instead.
 */
package tv.vhx.ui.subscription.stepviews.signup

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
import tv.vhx.extension.stackTag
import tv.vhx.ui.access.AuthViewModel
import tv.vhx.ui.access.SsoManager
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.utils.HideKeyboardManager
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.ui.subscription.utils.LineEditText
import tv.vhx.util.ui.theme.ThemeManager

/**
 * Creates an account from a name, an email and a password. The new account comes signed in, and
 * the gate goes on to account setup; a refused sign-up shows [SignUpFailedDialog].
 */
class SignUpStepFragment : StepFragment() {

    /**
     * Scoped to the parent fragment, so the token obtained here is held where the gate and later
     * steps can reach it.
     */
    private val authViewModel: AuthViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val screen: Screen
        get() = Screen.ACCOUNT_CREATION

    private val nameField: LineEditText?
        get() = findViewById(R.id.sign_up_name)

    private val emailField: LineEditText?
        get() = findViewById(R.id.sign_up_email)

    private val passwordField: LineEditText?
        get() = findViewById(R.id.sign_up_password)

    private val signUpButton: IconDescriptionButton?
        get() = findViewById(R.id.sign_up_button)

    private var request: Disposable? = null

    /**
     * The SSO page comes back here with its code, which is traded for the user's token.
     */
    private val ssoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        request?.dispose()
        // A failed SSO exchange shows the same dialog as a refused sign-up.
        request = authViewModel.completeSsoSignIn(requireContext(), data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { sendStepEvent("AuthGateFragment.oauthTokenReceived") },
                onError = { SignUpFailedDialog().let { it.show(parentFragmentManager, it.stackTag) } }
            )
    }

    override fun createContentView(container: ViewGroup?) {
        // The fields are Material text inputs, which need a Material theme; the TV screens use
        // the Leanback one.
        View.inflate(ContextThemeWrapper(context, ThemeManager.getThemeBasedOnLuminosity()), R.layout.subscription_sign_up_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_sign_up_title_text)

        // The name needs at least one non-blank character, while the password only has to be
        // non-empty. For example, a name of "  " is refused, but a password of "  " passes.
        nameField?.textValidator = { !it.isNullOrBlank() }
        emailField?.textValidator = { it.isEmail() }
        passwordField?.apply {
            textValidator = { !it.isNullOrEmpty() }
            onEditingDoneAction = { _, _ -> signUp() }
        }
        HideKeyboardManager(view as? ViewGroup, listOf(nameField?.editText, emailField?.editText, passwordField?.editText))

        signUpButton?.setOnClickListener { signUp() }

        // With SSO the brand's own page takes the credentials, so the fields are not shown.
        if (VHXApplication.preferences.ssoEnabled) {
            // Only the three fields are hidden; the link to sign-in stays visible.
            listOfNotNull(nameField, emailField, passwordField).forEach { it.visibility = View.GONE }
        }
        findViewById<IconDescriptionButton>(R.id.sign_up_sign_in_button)?.setOnClickListener {
            sendStepEvent("GateFragment.signInEmailPasswordRequested")
        }
    }

    private fun signUp() {
        if (VHXApplication.preferences.ssoEnabled) {
            SsoManager.launchSsoScreenIntent(context, isSignUp = true)?.let { ssoLauncher.launch(it) }
            return
        }
        // map validates every present field, so all errors show at once. listOfNotNull drops
        // fields missing from the layout, and a size below 3 stops the sign-up. For example,
        // [true, true] has size 2, so the method returns.
        val fieldsValid = listOfNotNull(nameField, emailField, passwordField).map { it.validate() }
        if (fieldsValid.size < 3 || false in fieldsValid || signUpButton?.isEnabled == false) return

        // Kept disabled while the request runs, so neither a tap nor the keyboard's done action
        // can send a second one.
        signUpButton?.isEnabled = false
        // The name and email are trimmed, but the password is sent exactly as typed.
        request = authViewModel.signUp(nameField?.text.orEmpty().trim(), emailField?.text.orEmpty().trim(), passwordField?.text.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { sendStepEvent("AuthGateFragment.oauthTokenReceived") },
                onError = {
                    signUpButton?.isEnabled = true
                    SignUpFailedDialog().let { it.show(parentFragmentManager, it.stackTag) }
                }
            )
    }

    override fun onDestroyView() {
        // Disposing the call here keeps a late reply from enabling a gone button or showing the
        // dialog.
        request?.dispose()
        super.onDestroyView()
    }
}
