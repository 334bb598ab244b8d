package tv.vhx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.home.HomeActivity
import tv.vhx.util.Device

/**
 * Fragments that share one activity; off TV, the host must be a HomeActivity or onCreate throws.
 */
abstract class BaseFragment : Fragment() {

    val homeActivity: HomeActivity?
        get() = activity as? HomeActivity

    private val isVisibleOnHome: Boolean
        get() = homeActivity?.isFragmentVisible(this) ?: false

    open val screen: Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TV hosts are not HomeActivity, so the check is skipped there and homeActivity is null.
        if (Device.type != Device.Type.TV) {
            checkActivityClass()
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenEventIfVisible()
    }

    private fun checkActivityClass() {
        if (activity !is HomeActivity) {
            throw UnsupportedOperationException("The parent activity of a BaseFragment should be a HomeActivity")
        }
    }

    /**
     * Inflates layout resource for Fragment view
     *
     * @param inflater Provided through a Fragment onCreateView call
     * @param layoutId Resource id for fragment layout file
     * @param container Provided through a Fragment onCreateView call
     *
     * @return the fragment base view inflated
     */
    open fun inflate(inflater: LayoutInflater?, layoutId: Int, container: ViewGroup?): View? {
        // The layout is inflated into fragment_base; both calls pass false, so the caller attaches
        // the returned parent.
        val parent = inflater?.inflate(R.layout.fragment_base, container, false)
        val view = inflater?.inflate(layoutId, container, false)

        // If inflater is null, null is returned; if fragment_base's root is not a ViewGroup, the
        // child is dropped.
        if (view != null && parent is ViewGroup) {
            parent.addView(view)
        }
        return parent
    }

    fun <T: View?> findViewById(viewId: Int): T? {
        return view?.findViewById(viewId)
    }

    /**
     * Intercept back press events from this fragment. Return true to stop
     * event propagation. Return false for default behavior.
     *
     * @return Whether or not this fragment handled the back button event
     */
    abstract fun onBackPressed(): Boolean

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hidden or background fragments never handle menu items, even when they override the
        // toolbar hook.
        return isVisibleOnHome && onToolbarOptionsItemSelected(item)
    }

    /**
     * Intercept toolbar item selections for this fragment. Return true to
     * stop event propagation. Return false for default behavior.
     *
     * @param item Item selected from toolbar options
     */
    open fun onToolbarOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    open fun onTabBarHeightChanged() {}

    fun getVisibleFragmentBehind(): Fragment? {
        return homeActivity?.findFragmentBehind(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The else branch only ever runs when hidden is false.
        if (hidden) {
            onEnteredBackground()
        } else if (!hidden) {
            onEnteredForeground()
        }
    }

    open fun onEnteredForeground() {
        sendScreenEventIfVisible()
    }

    open fun onEnteredBackground() {}

    protected open fun sendScreenEventIfVisible() {
        // Posting waits until the view is laid out, so visibility is read after show or hide has
        // applied; no view, no event.
        view?.post {
            screen?.takeIf { view?.isVisible == true }?.let { AnalyticsClient.sendScreenEvent(it) }
        }
    }
}
