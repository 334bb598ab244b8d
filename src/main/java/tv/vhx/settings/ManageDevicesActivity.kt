package tv.vhx.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tv.vhx.util.Branded
import tv.vhx.util.ui.WebViewActivity

/**
 * Manage devices: the devices the account is signed in on are managed on the site's account
 * page, so this opens that page in the in-app browser and steps aside.
 */
class ManageDevicesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebViewActivity.launchFor(this, "https://${Branded.siteDomain}/account/devices")
        // Finishing at once keeps this activity off the back stack, so back from the page returns
        // to the caller.
        finish()
    }
}
