/*
 * Provides the base for TV screens whose subclasses supply the main fragment. onCreate adds that
 * fragment under a fixed tag unless one already exists, as after recreation, and removes any error
 * fragment. Once the content is committed, a welcome gate may be layered on top for signed-out
 * users, depending on the branded gate policy and on whether browsing was enabled before. The
 * activity also shows server info when the QA server is in use, and it offers sign-out followed by
 * an app restart.
 */
package tv.vhx.tv

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.stackTag
import tv.vhx.ui.access.WelcomeGateFragment
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

abstract class BaseTvActivity : AppCompatActivity() {

    /**
     * Looking the fragment up by tag finds the instance the fragment manager restored after
     * recreation.
     */
    val contentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(CONTENT_FRAGMENT_TAG)

    private var isAuthenticated = false

    @get:LayoutRes
    open val layoutContentId: Int
        get() = R.layout.activity_tv_base

    abstract fun instantiateContentFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView, so the layout inflates with its colors.
        setTheme(ThemeManager.getTvBrowseThemeBasedOnLuminosity())
        isAuthenticated = VHXApplication.preferences.isLoggedIn

        setContentView(layoutContentId)

        if (VHXApplication.isUsingQaServer) {
            // The lookup is nullable because a subclass layout may not contain this view.
            findViewById<AppCompatTextView?>(R.id.serverInfo)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.tv_qa_server_info).format(VHXApplication.preferences.baseUrl)
            }
        }

        commitContentFragment()

        // This runs after the gate check, so with the never policy the gate is not shown and later
        // launches count as browsing enabled.
        if (Branded.welcomeGatePolicy == Branded.WelcomeGatePolicy.never) {
            VHXApplication.preferences.isBrowsingEnabled = true
        }
    }

    private fun commitContentFragment() {
        // Skipping when content exists avoids adding a second copy over a restored one.
        if (contentFragment == null) {
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.findFragmentByTag(ERROR_FRAGMENT_TAG)?.let { remove(it) }

                add(R.id.container, instantiateContentFragment(), CONTENT_FRAGMENT_TAG)
                setReorderingAllowed(true)
                // The synchronous commit puts the content fragment in the fragments list before
                // the gate hides the visible fragments.
                commitNow()

                showWelcomeGateIfNeeded()
            }
        }
    }

    private fun showWelcomeGateIfNeeded() {
        if ((VHXApplication.preferences.isLoggedIn).not()) {
            val show = when (Branded.welcomeGatePolicy) {
                Branded.WelcomeGatePolicy.never -> false
                Branded.WelcomeGatePolicy.always -> true
                // Under first_launch the gate shows only until browsing has been enabled once.
                Branded.WelcomeGatePolicy.first_launch -> VHXApplication.preferences.isBrowsingEnabled.not()
            }
            if (show) {
                supportFragmentManager.beginTransaction().apply {
                    WelcomeGateFragment().also {
                        // Every visible fragment, including the content, is hidden in the same
                        // transaction that adds the gate.
                        supportFragmentManager.fragments.filter {
                            it.isHidden.not()
                        }.forEach {
                            hide(it)
                        }
                        add(R.id.gate_container, it, it.stackTag)
                        // Adding the transaction to the back stack lets a back press remove the
                        // gate and reverse those hides together.
                        addToBackStack(it.stackTag)
                        setReorderingAllowed(true)
                        commit()
                    }
                }
            }
        }
    }

    fun signOut() {
        VHXApplication.signOut()
        // The restart follows sign-out, so the app starts again in its signed-out state.
        VHXApplication.restart(this)
    }

    fun updatePermission() {
        // This refreshes the cached login flag after authentication changes outside onCreate.
        isAuthenticated = VHXApplication.preferences.isLoggedIn
    }

    companion object {
        private const val CONTENT_FRAGMENT_TAG = "BaseTvActivity.ContentFragment"
        private const val ERROR_FRAGMENT_TAG = "BaseTvActivity.ErrorFragment"
    }
}
