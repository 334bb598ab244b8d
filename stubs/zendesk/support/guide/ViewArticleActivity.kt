// Stand-in for the Zendesk support SDK's zendesk.support.guide.ViewArticleActivity, which no
// registry serves; written from the app's ZendeskActivity.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Shows one help center article. The stand-in screen is empty; what the app asked for travels in
 * the intent that starts it.
 */
class ViewArticleActivity : Activity() {

    /**
     * Describes the article screen to open; [show] opens it.
     */
    class Builder(private val articleId: Long) {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun show(context: Context) {
            // Only these two extras go with the intent; the stub adds no other SDK configuration.
            context.startActivity(
                Intent(context, ViewArticleActivity::class.java)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible)
            )
        }
    }

    companion object {
        private const val EXTRA_ARTICLE_ID = "ViewArticleActivity.ARTICLE_ID"
        private const val EXTRA_CONTACT_US_BUTTON_VISIBLE = "ViewArticleActivity.CONTACT_US_BUTTON_VISIBLE"

        @JvmStatic
        fun builder(articleId: Long) = Builder(articleId)
    }
}
