package tv.vhx.ui.access

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        useStandInServer()
    }

    @Test
    fun signInWithEmailAndPasswordSetsUpTheAccountAndCloses() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        val step = host.topGate()!!.findTopStepFragment() as SignInStepFragment

        step.type(R.id.sign_in_email, "demo@example.com")
        step.type(R.id.sign_in_password, "password123")
        step.click(R.id.sign_in_button)

        assertTrue(waitUntil { host.topGate() == null })
        assertTrue(VHXApplication.preferences.isLoggedIn())
        assertEquals("demo@example.com", VHXApplication.preferences.userEmail)
    }

    @Test
    fun wrongPasswordStaysOnSignInWithAnError() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        val step = host.topGate()!!.findTopStepFragment() as SignInStepFragment

        step.type(R.id.sign_in_email, "demo@example.com")
        step.type(R.id.sign_in_password, "not-the-password")
        step.click(R.id.sign_in_button)

        val description = step.requireView().findViewById<TextView>(R.id.subscription_step_description)
        assertTrue(waitUntil { description.text.toString() == step.getString(R.string.subscription_sign_in_failed_error) })
        assertFalse(VHXApplication.preferences.isLoggedIn())
        assertTrue(host.topGate()!!.findTopStepFragment() is SignInStepFragment)
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyRequest() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        val step = host.topGate()!!.findTopStepFragment() as SignInStepFragment

        step.type(R.id.sign_in_email, "demo@example.com")
        step.click(R.id.sign_in_button)

        val password = step.requireView().findViewById<LineEditText>(R.id.sign_in_password)
        assertNotNull(password.textInputLayout?.error)
        assertTrue(step.requireView().findViewById<android.view.View>(R.id.sign_in_button).isEnabled)
        assertNull(VHXApplication.preferences.privateOAuthToken)
    }

    @Test
    fun resetPasswordChecksTheEmailThenSendsTheLink() {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_IN))
        host.topGate()!!.findTopStepFragment()!!.click(R.id.sign_in_forgot_password_button)
        val step = host.topGate()!!.findTopStepFragment() as ResetPasswordStepFragment

        step.type(R.id.reset_password_email, "not-an-email")
        step.click(R.id.reset_password_button)
        val field = step.requireView().findViewById<LineEditText>(R.id.reset_password_email).textInputLayout as TextInputLayout
        assertEquals(step.getString(R.string.subscription_reset_password_invalid_email_error), field.error)

        step.type(R.id.reset_password_email, "demo@example.com")
        step.click(R.id.reset_password_button)
        val description = step.requireView().findViewById<TextView>(R.id.subscription_step_description)
        val sent = step.getString(R.string.subscription_reset_password_sent_text, "demo@example.com")
        assertTrue(waitUntil { description.text.toString() == sent })
        assertEquals("demo@example.com", VHXApplication.preferences.subscriptionEmail)
    }
}
