package tv.vhx.ui.access

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.emulateDevice
import tv.vhx.launchApp
import tv.vhx.ui.subscription.stepviews.StartStepFragment
import tv.vhx.ui.subscription.stepviews.signin.SignInStepFragment
import tv.vhx.ui.subscription.stepviews.signin.TvSignInOptionsStepFragment

/**
 * The TV home opens the welcome gate on the first launch; its start step leads to browsing or to
 * sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeGateTvTest {

    private fun launchToWelcomeGate(): Pair<FragmentActivity, WelcomeGateFragment> {
        emulateDevice("tv")
        useStandInServer()
        val home = launchApp() as FragmentActivity
        val gate = home.supportFragmentManager.findFragmentById(R.id.gate_container) as WelcomeGateFragment
        assertTrue(gate.findTopStepFragment() is StartStepFragment)
        return home to gate
    }

    @Test
    fun browseClosesTheGateForLaterLaunchesToo() {
        val (home, gate) = launchToWelcomeGate()

        gate.findTopStepFragment()!!.click(R.id.start_browse_button)

        assertNull(home.supportFragmentManager.findFragmentById(R.id.gate_container))
        assertTrue(VHXApplication.preferences.isBrowsingEnabled)
    }

}
