package tv.vhx.controllers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.ExtraFile
import tv.vhx.controllers.access.AccessController
import tv.vhx.controllers.access.AccessResult
import tv.vhx.controllers.access.check
import tv.vhx.navigation.NavigationTarget
import tv.vhx.navigation.toNavigationTarget
import tv.vhx.ui.item.ItemContext

/**
 * Opens an item's extra file (a PDF, an image, a bonus clip) in a viewer screen that loads it
 * from its download address with the user's token.
 */
class ExtraFileController(val screen: Screen) {

    /**
     * The viewer of the extra. Its download check stays in force: a locked extra shows the
     * no-access message instead of the file.
     */
    fun open(itemContext: ItemContext<ExtraFile>): NavigationTarget {
        // Access is checked once, when the target is built. A later change in access does not
        // reach a viewer that is already open.
        val granted = AccessController.check(itemContext, ItemActionsController.Action.DOWNLOAD) == AccessResult.Granted
        return ViewerFragment().apply {
            // When the check is denied, no address is stored at all, so the viewer has nothing to
            // load.
            arguments = bundleOf(ViewerFragment.URL to itemContext.item.downloadUrl.takeIf { granted })
        }.toNavigationTarget("extra:${itemContext.item.id}")
    }

    class ViewerFragment : Fragment() {

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val url = requireArguments().getString(URL)
            // A null address, from denied access or an item without one, shows the no-access text
            // instead of a web view.
            if (url == null) {
                return TextView(requireContext()).apply { setText(R.string.video_player_error_no_access_text) }
            }
            val accessToken = VHXApplication.preferences.priorityOAuthToken?.accessToken
            return WebView(requireContext()).apply {
                settings.javaScriptEnabled = true
                // When nobody is signed in, the file loads with no Authorization header.
                loadUrl(url, accessToken?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap())
            }
        }

        companion object {
            const val URL = "ExtraFileController.url"
        }
    }
}
