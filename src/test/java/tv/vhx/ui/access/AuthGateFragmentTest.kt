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

}
