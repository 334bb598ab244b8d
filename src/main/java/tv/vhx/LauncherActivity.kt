/*
 * Routes an app launch: a URI starting with the OAuth callback is handed to AppAuth's response
 * handler; otherwise it logs the intent, may record an install event, and opens the home activity
 * for the device type. Both paths finish this activity, so it never stays on the back stack.
 */
package tv.vhx

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.openid.appauth.AuthorizationManagementActivity
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.PlatformEventType
import tv.vhx.extension.debugLog
import tv.vhx.home.HomeActivity
import tv.vhx.tablet.HomeTabletActivity
import tv.vhx.tv.home.TvHomeActivity
import tv.vhx.util.Device

class LauncherActivity : AppCompatActivity() {

    companion object {
        /**
         * Matched as a prefix of the launch URI, so callbacks with query parameters still match.
         */
        val AUTH_URL = VHXApplication.getString(R.string.scheme) + "://oauth/callback"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launchIntent = this.intent

        // return to our app from the app authorization flow
        if (launchIntent.data?.toString().orEmpty().startsWith(AUTH_URL)) {
            // Returning here skips the install event and home launch for callback URIs.
            val authIntent = AuthorizationManagementActivity.createResponseHandlingIntent(this, launchIntent.data)
            startActivity(authIntent)
            finish()
            return
        }

        this.debugLog(launchIntent.toString())

        if (VHXApplication.preferences.firstTimeLaunchingApp()) {
            AnalyticsClient.sendEvent(PlatformEventType.INSTALL)
        }

        val targetClass = when(Device.type) {
            Device.Type.PHONE -> {
                // Only phones are locked to portrait before the home screen opens.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                HomeActivity::class.java
            }
            Device.Type.TABLET -> HomeTabletActivity::class.java
            Device.Type.TV -> TvHomeActivity::class.java
        }
        // Forwarding data and extras lets deep links reach the chosen home activity.
        val intent = Intent(this, targetClass).apply {
            launchIntent.data?.let { data = it }
            launchIntent.extras?.let { putExtras(it) }
        }
        startActivity(intent)
        finish()
    }
}
