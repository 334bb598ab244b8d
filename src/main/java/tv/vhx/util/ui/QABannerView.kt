/*
 * Shows a banner only while the app points at the QA server. Each constructor inflates the banner
 * layout into the view itself and then calls setupQAInfo. setupQAInfo sets the visibility and
 * writes the base URL, after removeHttp, into the banner text. The check runs only at
 * construction, so the banner does not update if the server changes later.
 */
package tv.vhx.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.removeHttp

class QABannerView: RelativeLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.qa_banner_view, this)
        setupQAInfo()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.qa_banner_view, this)
        setupQAInfo()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.qa_banner_view, this)
        setupQAInfo()
    }

    private fun setupQAInfo() {
        visibility = if (VHXApplication.isUsingQaServer) View.VISIBLE else View.GONE
        // The safe call leaves the text unset if the layout has no such TextView, and a null
        // baseUrl appears as the word null.
        findViewById<TextView>(R.id.profile_qa_server_text)?.text =
            "QA Server: ${VHXApplication.preferences.baseUrl?.removeHttp()}"
    }
}
