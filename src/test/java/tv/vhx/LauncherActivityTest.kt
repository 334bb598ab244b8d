package tv.vhx

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.vhx.home.HomeActivity
import tv.vhx.home.StandInServer

/**
 * Launches on a phone: the launcher routes to the phone home with the launch data and extras, and
 * hands an OAuth redirect back to AppAuth without opening a home.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun phoneLaunchOpensHomeWithDataAndExtras() {
        // Connected first because this test goes on to set up the HomeActivity; the OAuth test
        // opens no home and does not connect.
        StandInServer.connect()
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("https://samplebrand.vhx.tv/videos/42"))
            .putExtra("source", "notification")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()

        val started = shadowOf(application).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertEquals(launch.data, started.data)
        assertEquals("notification", started.getStringExtra("source"))
        // The launcher fixes a phone to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launcher.requestedOrientation)
        // The launcher only routes, finishing once the home is started.
        assertTrue(launcher.isFinishing)

        // The intent the launcher built must set up a home that stays open.
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        assertFalse(home.isFinishing)
    }

    @Test
    fun firstLaunchOnlyIsTheInstall() {
        StandInServer.connect()
        assertTrue(launchApp() is HomeActivity)
        // The launcher consumed the first-launch flag when it sent the install event.
        assertFalse(VHXApplication.preferences.firstTimeLaunchingApp())
    }

    @Test
    fun oauthRedirectReturnsToAppAuth() {
        // The query only makes it a redirect; its code value is not checked here.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(LauncherActivity.AUTH_URL + "?code=abc"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, redirect).setup().get()

        val started = shadowOf(application).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, started.component?.className)
        // Exactly one activity started: AppAuth, and no home after it.
        assertEquals(null, shadowOf(application).nextStartedActivity)
        assertTrue(launcher.isFinishing)
        // No install event was sent, so the first-launch flag is still unread.
        assertTrue(VHXApplication.preferences.firstTimeLaunchingApp())
    }
}
