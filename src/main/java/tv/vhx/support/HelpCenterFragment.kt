/*
 * Shows the brand's help site in a web view with a button that starts an email to support, and
 * logs the help center screen on each view creation. Each email attempt also logs the contact form
 * screen. When built through newInstance with openContactSupport, the email starts by itself,
 * once, on the first creation.
 */
package tv.vhx.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.Fragment
import tv.vhx.R
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.util.Branded

/**
 * The help center: the brand's help site, and a button to write to support. Opened for contact,
 * it starts the message to support at once.
 */
class HelpCenterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_help_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.help_center_web_view)?.apply {
            // A plain WebViewClient keeps pages that the help site links to inside this web view
            // instead of handing them to a browser.
            webViewClient = WebViewClient()
            loadUrl(Branded.helpUrl)
        }
        view.findViewById<Button>(R.id.help_center_contact_button)?.setOnClickListener { contactSupport() }
        AnalyticsClient.sendScreenEvent(Screen.HELP_CENTER)

        // Only when there is no saved state, so rotation or restoring the fragment does not start
        // the email again.
        if (savedInstanceState == null && arguments?.getBoolean(OPEN_CONTACT_SUPPORT) == true) {
            contactSupport()
        }
    }

    private fun contactSupport() {
        AnalyticsClient.sendScreenEvent(Screen.CONTACT_FORM)
        // ACTION_SENDTO with a mailto URI is answered only by email apps; the subject is the app's
        // name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${Branded.supportEmail}"))
            .putExtra(Intent.EXTRA_SUBJECT, Branded.appName)
        // With no app able to take the intent, resolveActivity gives null and nothing starts, so
        // no ActivityNotFoundException is thrown.
        intent.resolveActivity(requireContext().packageManager)?.let { startActivity(intent) }
    }

    companion object {
        private const val OPEN_CONTACT_SUPPORT = "HelpCenterFragment.openContactSupport"

        /**
         * The flag goes into arguments, which are kept when the fragment is re-created.
         */
        fun newInstance(openContactSupport: Boolean): Fragment = HelpCenterFragment().apply {
            arguments = Bundle().apply { putBoolean(OPEN_CONTACT_SUPPORT, openContactSupport) }
        }
    }
}
