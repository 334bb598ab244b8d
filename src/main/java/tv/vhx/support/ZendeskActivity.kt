/*
 * Hosts the support screen. If the launching intent has no article id, it shows a help-center
 * fragment in its container. If it has one, it opens that article in the Zendesk article screen
 * and closes itself. Back presses pop the fragment back stack before leaving the activity. The
 * nested identity class pushes a name and email to the Zendesk SDK and skips the call when the
 * value equals the last one set, which the companion keeps for the whole process.
 */
package tv.vhx.support

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tv.vhx.R
import tv.vhx.extension.popBackStackAllowingStateLoss
import tv.vhx.util.ui.theme.ThemeManager
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.guide.ViewArticleActivity

open class ZendeskActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.apply {
            // OR-ing in the theme flags keeps any system UI flags that are already set.
            systemUiVisibility = systemUiVisibility or ThemeManager.getThemeStatusBarFlags(context = this@ZendeskActivity)
        }

        setContentView(R.layout.activity_support_contact)
        ZendeskHelper.setOnZendesk()

        val openContactSupport = intent.getBooleanExtra("OPEN_CONTACT_SUPPORT", false)
        val articleId = intent.getLongOrNull(ARTICLE_ID)
        if (articleId == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, HelpCenterFragment.newInstance(openContactSupport))
                setReorderingAllowed(true)
                commit()
            }
        } else {
            ViewArticleActivity.builder(articleId)
                .withContactUsButtonVisible(false)
                .show(this)
            // Finishing here means this empty activity does not stay beneath the article screen
            // when the user goes back.
            finish()
        }
    }

    override fun onBackPressed() {
        // Fragment entries are popped first, so back leaves the activity only once the stack is
        // empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackAllowingStateLoss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The -1 default is reached only if the extra exists but is not a Long, because an absent key
     * returns null.
     */
    private fun Intent.getLongOrNull(key: String): Long? = if (hasExtra(key)) getLongExtra(key, -1) else null

    data class ZendeskIdentity(
        val name: String?,
        val email: String?
    ) {
        /**
         * A null email makes the identity anonymous even when a name is set, so the name is then
         * dropped.
         */
        val isAnonymous: Boolean
            get() = email == null

        private fun buildIdentity(): Identity {
            return if (isAnonymous) {
                AnonymousIdentity()
            } else {
                AnonymousIdentity.Builder()
                    .withNameIdentifier(name)
                    .withEmailIdentifier(email)
                    .build()
            }
        }

        /**
         * Data class equality compares both name and email, so setting an equal identity twice
         * reaches the SDK once.
         */
        fun setOnZendesk() {
            // Only updates the Zendesk identity when it changed.
            if (this != lastIdentity) {
                Zendesk.INSTANCE.setIdentity(buildIdentity())
                lastIdentity = this
            }
        }
    }

    companion object {
        const val ARTICLE_ID = "ZendeskActivity.ARTICLE_ID"

        /**
         * This is shared by every instance and every activity in the process, and it is never
         * reset here.
         */
        internal var lastIdentity: ZendeskIdentity? = null
    }
}
