/*
 * Opens a RoadblockGateFragment over a host screen, presses one of its start buttons through
 * start, then checks which gate now sits in the container and which step is on top. The checks
 * cast topGate to the gate that each choice should open, so a wrong gate fails with a
 * ClassCastException rather than a failed assertion.
 */
package tv.vhx.ui.access

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.billing.ReceiptData
import tv.vhx.ui.subscription.stepviews.PlansStepFragment
import tv.vhx.ui.subscription.stepviews.signin.SignInStepFragment
import tv.vhx.ui.subscription.stepviews.signup.SignUpStepFragment

/**
 * The roadblock's start step on a phone, for the sample (paid) brand: each choice opens its gate.
 */
@RunWith(RobolectricTestRunner::class)
class RoadblockGateFragmentTest {

    @Before
    fun setUp() {
        // Points requests at the server's base URL before each test opens the roadblock.
        useStandInServer()
    }

    /**
     * Returns the host rather than the gate, because a choice can replace the roadblock in the
     * container with another gate.
     */
    private fun start(choice: Int): GateHostActivity {
        val host = openGate(RoadblockGateFragment())
        host.topGate()!!.findTopStepFragment()!!.click(choice)
        return host
    }

    @Test
    fun signUpOnAPaidBrandOpensThePlans() {
        val host = start(R.id.start_sign_up_button)
        // On a paid brand, sign-up replaces the roadblock with a SubscriptionGateFragment whose
        // top step is the plans.
        val gate = host.topGate() as SubscriptionGateFragment
        assertTrue(gate.findTopStepFragment() is PlansStepFragment)
    }

    @Test
    fun signInOpensTheSignInStep() {
        val host = start(R.id.start_sign_in_button)
        assertTrue((host.topGate() as AuthGateFragment).findTopStepFragment() is SignInStepFragment)
    }

    @Test
    fun restoreOpensTheRestoreStep() {
        val host = start(R.id.start_restore_button)
        assertTrue((host.topGate() as AuthGateFragment).findTopStepFragment() is RestoreStepFragment)
    }

    @Test
    fun browseClosesTheGate() {
        val host = start(R.id.start_browse_button)
        // Browsing pops the gate without opening another, so the container is empty, and the
        // choice is kept in preferences.
        assertEquals(null, host.topGate())
        assertTrue(VHXApplication.preferences.isBrowsingEnabled)
    }
}
