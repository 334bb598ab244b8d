package tv.vhx.util.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device is connected.
 */
object NetworkHelper {

    /**
     * True when the active network reaches the internet.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service, or one that is not a ConnectivityManager, counts as offline instead
        // of throwing.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, also counts as offline.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
