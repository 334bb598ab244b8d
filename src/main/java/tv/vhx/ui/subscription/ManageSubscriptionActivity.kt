package tv.vhx.ui.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Subscriptions bought in the store are changed or cancelled in the store, so this screen opens
 * the store's subscriptions page for the app and closes at once.
 */
class ManageSubscriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The package name opens the store page for this app's subscriptions only.
        val storePage = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, storePage))
        // Finishing right after the launch means Back from the store returns to the caller, not to
        // this empty screen.
        finish()
        // Closes as it opened, without a transition.
        overridePendingTransition(0, 0)
    }
}
