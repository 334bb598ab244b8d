/*
 * Shows one web page in a WebView under a toolbar whose back button closes the screen. launchFor
 * rewrites the url to https and puts it in the intent data behind the package name and a colon;
 * onCreate strips that prefix and loads the rest. The WebView stays hidden until a page finishes
 * or commits. Meanwhile a progress bar follows resource loads, and an idling-resource counter is
 * raised before loading and lowered on each hide.
 */
package tv.vhx.util.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import tv.vhx.EspressoIdlingResource
import tv.vhx.R
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.extension.applyTheme
import tv.vhx.extension.lazyBind
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class WebViewActivity : AppCompatActivity() {
    /**
     * Nullable, so both progress helpers do nothing when the layout lacks this view.
     */
    val progressBar: ProgressBar? by lazyBind(R.id.web_view_progress_bar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()
        setContentView(R.layout.activity_web_view)
        // Set only when a url is actually handed to the WebView; with no intent data or no WebView
        // it stays null and no screen event is sent.
        var showingUrl: String? = null

        val toolbar: Toolbar? = findViewById<Toolbar>(R.id.web_view_activity_toolbar)?.apply {
            setNavigationIcon(ThemeManager.getAttributeDrawable(context, R.attr.actionBarBackDrawable))
            setNavigationOnClickListener { finish() }
        }
        val webView = findViewById<WebView>(R.id.web_view)?.apply {
            settings.javaScriptEnabled = true
            // Kept hidden until the first page finishes or commits; the progress bar is what shows
            // meanwhile.
            visibility = View.GONE
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    // Runs for every resource, including after the page is visible, so the bar can
                    // come back until the next finish or commit hides it.
                    showProgressBar()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Only the first finish reveals the page and sets the title; later finishes
                    // from redirects or subframes leave it alone. Every finish hides the progress
                    // bar, which resources loading after the page showed may have brought back.
                    if(this@apply.visibility != View.VISIBLE) {
                        this@apply.visibility = View.VISIBLE
                        toolbar?.title = view?.title
                    }
                    hideProgressBar()
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    // Unlike onPageFinished, this reveals the page and resets the title on every
                    // commit, not only the first.
                    this@apply.visibility = View.VISIBLE
                    hideProgressBar()
                    super.onPageCommitVisible(view, url)
                    toolbar?.title = view?.title
                }
            }
        }

        // Reverses launchFor: data made of the package name, a colon and the url yields just the
        // url; data without that prefix is loaded unchanged.
        val urlToLoad: String? = intent.data?.toString()?.removePrefix("$packageName:")
        if(urlToLoad != null) {
            webView?.run {
                EspressoIdlingResource.increment("")
                loadUrl(urlToLoad)
                showingUrl = urlToLoad
            }
        }
        // Exact string equality, so a url that launchFor turned from http into https matches only
        // if the branded value is https as well.
        when(showingUrl) {
            Branded.privacyPolicyUrl -> AnalyticsClient.sendScreenEvent(Screen.PRIVACY_POLICY)
            Branded.termsOfServiceUrl -> AnalyticsClient.sendScreenEvent(Screen.TERM_OF_SERVICE)
        }
    }

    public override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Override configurations are only applied above Lollipop MR1
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    private fun showProgressBar() {
        progressBar?.apply {
            // Visibility is touched only on a change, since this runs once per loaded resource.
            if(visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    private fun hideProgressBar() {
        progressBar?.apply {
            if(visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
        // Lowers the idling counter on every call, even when the bar was already hidden.
        EspressoIdlingResource.decrement("")
    }

    companion object {
        fun launchFor(context: Context, url: String) {
            val urlToLoad = url.replace("http://", "https://")
            val intent = Intent(context, WebViewActivity::class.java).apply {
                data = Uri.parse(context.packageName + ":" + urlToLoad)
            }
            context.startActivity(intent)
        }
    }
}
