package tv.vhx.util

import android.content.Context
import android.net.ConnectivityManager
import tv.vhx.VHXApplication

/**
 * Tells whether the device is online, so errors caused by having no network can be told apart
 * from real failures.
 */
object ConnectivityHelper {

    /**
     * True when the device has a connected network.
     */
    val hasNetworkAccess: Boolean
        get() {
            // A missing service gives null, which counts as offline.
            val connectivityManager = VHXApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // activeNetworkInfo is the form every supported API level (21 and up) has.
            @Suppress("DEPRECATION")
            return connectivityManager?.activeNetworkInfo?.isConnected == true
        }
}
