/*
 * Shows a SignUpFailedDialog on a bare GateHostActivity under the tag signUpFailed and presses its
 * two buttons. The tag lets each test check through findFragmentByTag that the dialog was
 * dismissed. The help test then reads the next activity started on the application and expects
 * ZendeskActivity.
 */
package tv.vhx.ui.subscription.stepviews.signup

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.vhx.R
import tv.vhx.support.ZendeskActivity
import tv.vhx.ui.access.GateHostActivity
import tv.vhx.ui.access.idle
import org.robolectric.Robolectric

/**
 * The sign-up-failed dialog: try again closes it; help center closes it and opens the help screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFailedDialogTest {

    /**
     * The host is built directly with Robolectric, not through openGate, because the dialog is
     * shown through the fragment manager rather than added to the container.
     */
    private fun show(): Pair<GateHostActivity, SignUpFailedDialog> {
        val host = Robolectric.buildActivity(GateHostActivity::class.java).setup().get()
        val dialog = SignUpFailedDialog()
        dialog.show(host.supportFragmentManager, "signUpFailed")
        // Idling runs the pending show transaction, so the dialog's view exists when the test
        // reads it.
        idle()
        return host to dialog
    }

    @Test
    fun tryAgainCloses() {
        val (host, dialog) = show()
        // The title comes from the account-creation error string.
        assertEquals(host.getString(R.string.registration_account_creation_title_error), dialog.requireView().findViewById<TextView>(R.id.title).text.toString())

        dialog.requireView().findViewById<TextView>(R.id.primaryButton).performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("signUpFailed"))
    }

    @Test
    fun helpCenterOpensHelp() {
        val (host, dialog) = show()
        dialog.requireView().findViewById<TextView>(R.id.secondaryButton).performClick()
        idle()

        assertNull(host.supportFragmentManager.findFragmentByTag("signUpFailed"))
        // The started intent is read from the application's shadow, not the host's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZendeskActivity::class.java.name, started.component?.className)
    }
}
