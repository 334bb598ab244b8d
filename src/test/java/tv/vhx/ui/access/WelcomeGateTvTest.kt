package tv.vhx.ui.access

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.emulateDevice
import tv.vhx.home.StandInServer
import tv.vhx.launchApp
import tv.vhx.ui.subscription.stepviews.PlansStepFragment
import tv.vhx.ui.subscription.stepviews.StartStepFragment
import tv.vhx.ui.subscription.stepviews.SuccessStepFragment
import tv.vhx.ui.subscription.stepviews.signin.SignInStepFragment
import tv.vhx.ui.subscription.stepviews.signin.TvSignInOptionsStepFragment

/**
 * The TV home opens the welcome gate on the first launch; its start step leads to browsing or to
 * sign-in. On the subscription gate, back unwinds a step opened over the plans.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeGateTvTest {

    private fun launchToWelcomeGate(): Pair<FragmentActivity, WelcomeGateFragment> {
        // The device kind is set before the app launches, and the home is opened for that kind.
        emulateDevice("tv")
        useStandInServer()
        val home = launchApp() as FragmentActivity
        // On a TV the gate sits in the home's R.id.gate_container, not over a host screen.
        val gate = home.supportFragmentManager.findFragmentById(R.id.gate_container) as WelcomeGateFragment
        assertTrue(gate.findTopStepFragment() is StartStepFragment)
        return home to gate
    }

    @Test
    fun browseClosesTheGateForLaterLaunchesToo() {
        val (home, gate) = launchToWelcomeGate()

        gate.findTopStepFragment()!!.click(R.id.start_browse_button)

        // After browse the container is empty, and browsing stays enabled for later launches.
        assertNull(home.supportFragmentManager.findFragmentById(R.id.gate_container))
        assertTrue(VHXApplication.preferences.isBrowsingEnabled)
    }

    @Test
    fun backOnASubscriptionStepOverThePlansReturnsToThePlans() {
        emulateDevice("tv")
        StandInServer.signIn("demo@example.com", "password123")
        val host = openGate(SubscriptionGateFragment())
        val gate = host.topGate()!!
        // The success step, as a linked purchase opens it over the plans.
        gate.childFragmentManager.setFragmentResult("GateFragment.stepEvent", bundleOf("GateFragment.stepEvent" to "GateFragment.receiptAssociated"))
        // The step event is only handled once the looper runs.
        idle()
        assertTrue(gate.findTopStepFragment() is SuccessStepFragment)

        // Back goes through the activity's dispatcher, as the system key does, and it pops only
        // the success step.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(gate.findTopStepFragment() is PlansStepFragment)
    }

}
