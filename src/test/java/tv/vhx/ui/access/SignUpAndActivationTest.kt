package tv.vhx.ui.access

import androidx.fragment.app.FragmentActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.emulateDevice
import tv.vhx.launchApp
import tv.vhx.ui.subscription.stepviews.signin.TvSignInOptionsStepFragment
import tv.vhx.ui.subscription.stepviews.signup.SignUpFailedDialog
import tv.vhx.ui.subscription.stepviews.signup.SignUpStepFragment
import androidx.fragment.app.viewModels

/**
 * Sign-up on a phone, and TV sign-in by activation code, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpAndActivationTest {

    @Before
    fun setUp() {
        useStandInServer()
    }

    private fun signUp(email: String): GateHostActivity {
        val host = openGate(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_UP))
        val step = host.topGate()!!.findTopStepFragment() as SignUpStepFragment
        step.type(R.id.sign_up_name, "Nina New")
        step.type(R.id.sign_up_email, email)
        step.type(R.id.sign_up_password, "secret123")
        step.click(R.id.sign_up_button)
        return host
    }

    @Test
    fun signUpCreatesTheAccountAndSignsIn() {
        val host = signUp("nina-${System.nanoTime()}@example.com")

        assertTrue(waitUntil { host.topGate() == null })
        assertTrue(VHXApplication.preferences.isLoggedIn())
        assertEquals("Nina New", VHXApplication.preferences.userName)
    }

    @Test
    fun signUpWithATakenEmailShowsTheFailedDialog() {
        val host = signUp("demo@example.com")

        assertTrue(waitUntil { host.supportFragmentManager.fragments.any { it is SignUpFailedDialog } })
        assertTrue(host.topGate()!!.findTopStepFragment() is SignUpStepFragment)
    }

    @Test
    fun tvActivationCodeSignsInOnceTheCodeIsEntered() {
        emulateDevice("tv")
        val home = launchApp() as FragmentActivity
        val welcome = home.supportFragmentManager.findFragmentById(R.id.gate_container) as WelcomeGateFragment
        welcome.findTopStepFragment()!!.click(R.id.start_sign_in_button)
        val authGate = home.supportFragmentManager.findFragmentById(R.id.gate_container) as AuthGateFragment
        assertTrue(authGate.findTopStepFragment() is TvSignInOptionsStepFragment)

        val viewModel by authGate.viewModels<AuthViewModel>()
        assertTrue(waitUntil { viewModel.activationCode.value != null })
        val code = viewModel.activationCode.value
        assertNotNull(code)

        // The user enters the code on the site's activation page.
        val entered = FormBody.Builder()
            .add("username", "demo@example.com")
            .add("password", "password123")
            .add("code", code!!)
            .build()
        OkHttpClient().newCall(Request.Builder().url("${standInServer.baseUrl}/activate").post(entered).build())
            .execute().use { assertTrue(it.isSuccessful) }

        assertTrue(waitUntil(20_000) { VHXApplication.preferences.isLoggedIn() })
        assertTrue(waitUntil { home.supportFragmentManager.findFragmentById(R.id.gate_container) == null })
    }
}
