/*
 * Drives the sign-in gate the way a user would. Each test opens an AuthGateFragment over a
 * GateHostActivity with openGate, takes the gate's top step fragment, types into its LineEditText
 * fields and clicks its buttons. It then checks field errors, stored preferences and what the
 * server or the started intent recorded. useStandInServer has to run first so that every request
 * goes to the server's base URL. The SSO test also installs a browser package, so that AppAuth can
 * resolve a browser and start its AuthorizationManagementActivity.
 */
package tv.vhx.ui.access

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.ui.subscription.stepviews.resetpassword.ResetPasswordStepFragment
import tv.vhx.ui.subscription.stepviews.signin.SignInStepFragment
import tv.vhx.ui.subscription.utils.LineEditText

/**
 * The auth gate on a phone, driven as a user would: typing into the fields and pressing the
 * buttons, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthGateFragmentTest {

    @Before
    fun setUp() {
        // Runs before every test, so that each gate's requests go to standInServer.baseUrl from
        // the first request on.
        useStandInServer()
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyRequest() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        // The top step is cast to the step that a SIGN_IN first step should show, so a gate that
        // opened on another step fails here with a ClassCastException.
        val step = host.topGate()!!.findTopStepFragment() as SignInStepFragment

        step.type(R.id.sign_in_email, "demo@example.com")
        // Only the email is typed, so the password is still empty when the button is pressed.
        step.click(R.id.sign_in_button)

        val password = step.requireView().findViewById<LineEditText>(R.id.sign_in_password)
        // The refusal shows as an error on the password's TextInputLayout. The button stays
        // enabled, and no OAuth token is stored, so no sign-in went through.
        assertNotNull(password.textInputLayout?.error)
        assertTrue(step.requireView().findViewById<android.view.View>(R.id.sign_in_button).isEnabled)
        assertNull(VHXApplication.preferences.privateOAuthToken)
    }

    @Test
    fun resetPasswordRefusesAnInvalidEmailBeforeAnyRequest() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        // The forgot-password button replaces the sign-in step, so the top step is read again on
        // the next line.
        host.topGate()!!.findTopStepFragment()!!.click(R.id.sign_in_forgot_password_button)
        val step = host.topGate()!!.findTopStepFragment() as ResetPasswordStepFragment

        // The address has no dot after the at sign, and the test expects the step to reject it as
        // invalid.
        step.type(R.id.reset_password_email, "ann@example")
        step.click(R.id.reset_password_button)

        val email = step.requireView().findViewById<LineEditText>(R.id.reset_password_email)
        assertEquals(step.getString(R.string.subscription_reset_password_invalid_email_error), email.textInputLayout?.error?.toString())
        // Neither a stored subscription email nor a recorded reset request may exist, which shows
        // that the check ran before anything was sent.
        assertTrue(VHXApplication.preferences.subscriptionEmail.isNullOrEmpty())
        assertTrue(standInServer.passwordResetRequests.isEmpty())
    }

    /**
     * With SSO the sign-in and sign-up buttons open the brand's page in a browser through AppAuth.
     * Only the token exchange afterwards needs the client secret, so this much runs.
     */
    @Test
    fun ssoSignInAndSignUpOpenTheBrandsPage() {
        // The preference is set before the gate opens, so the steps are built with SSO on.
        VHXApplication.preferences.ssoEnabled = true
        // A phone with a browser, which AppAuth looks for.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Robolectric's package manager starts with no browser. The installed package, its
        // activity and a filter for browsable http and https VIEW intents are what make one
        // resolvable.
        shadowOf(VHXApplication.context.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; versionName = "1"; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }

        // Each triple is a first step, the button that step shows, and the path the authorize URL
        // must start with; the sign-up path carries intent=register. Each case opens a new host
        // and gate.
        listOf(
            Triple(AuthGateFragment.FirstStep.SIGN_IN, R.id.sign_in_button, "/oauth/authorize/?"),
            Triple(AuthGateFragment.FirstStep.SIGN_UP, R.id.sign_up_button, "/oauth/authorize?intent=register&")
        ).forEach { (firstStep, button, endpoint) ->
            val host = openGate(AuthGateFragment.newInstance(firstStep))
            host.topGate()!!.findTopStepFragment()!!.click(button)

            // Robolectric records the activity started for a result. AppAuth's
            // AuthorizationManagementActivity carries the browser intent under the authIntent
            // extra, and that intent's data is the page URL.
            val started = shadowOf(host).nextStartedActivityForResult.intent
            assertEquals(AuthorizationManagementActivity::class.java.name, started.component?.className)
            val page = started.getParcelableExtra<Intent>("authIntent")!!.data!!
            assertTrue(page.toString(), page.toString().startsWith(standInServer.baseUrl + endpoint))
            // The page must ask for an authorization code and name the brand's client id and its
            // custom-scheme redirect URI.
            assertEquals("samplebrand-android", page.getQueryParameter("client_id"))
            assertEquals("vhxsamplebrand://oauth/callback", page.getQueryParameter("redirect_uri"))
            assertEquals("code", page.getQueryParameter("response_type"))
        }
    }
}
