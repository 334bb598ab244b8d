/*
 * Hosts the settings pages in its child fragment manager: the main page is added once, later pages
 * are pushed onto the child back stack. A back-stack listener keeps the title on the topmost live
 * page, and back pops one page at a time until only the main page is left.
 */
package tv.vhx.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.api.analytics.Screen

/**
 * The settings tab: its pages ([SubSettingsFragment]) open one over the other in the settings
 * container, under the title of the page on top. Back closes the top page.
 */
class SettingsFragment : BaseFragment() {

    override val screen: Screen = Screen.SETTINGS

    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateTitle() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_settings, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After re-creation the child manager restores its pages itself, so the main page is added
        // only to an empty container; commitNow makes it present in the fragment list before
        // updateTitle runs below.
        if (childFragmentManager.findFragmentById(R.id.settings_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.settings_container, MainSettingsFragment())
                .commitNow()
        }
        // The listener is tied to this view's life and removed in onDestroyView, so no title
        // update reaches a destroyed view.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        updateTitle()
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    private fun updateTitle() {
        // Pages being removed are skipped, so during a pop the page underneath supplies the title;
        // with no page found the title is left as it is.
        val page = childFragmentManager.fragments.lastOrNull { it is SubSettingsFragment && !it.isRemoving } as? SubSettingsFragment
        page?.let { findViewById<TextView>(R.id.settings_title)?.setText(it.titleResId) }
    }

    override fun onBackPressed(): Boolean {
        // An empty back stack means the main page is showing; false leaves back to the caller.
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }
}
