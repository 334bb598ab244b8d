package tv.vhx.tv.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Row
import tv.vhx.R
import tv.vhx.navigation.NavigationController
import tv.vhx.navigation.NavigationTarget
import tv.vhx.tv.BaseTvActivity
import tv.vhx.tv.home.browse.TvBrowseFragment
import tv.vhx.tv.home.search.TvSearchFragment
import tv.vhx.tv.home.settings.TvSettingsFragment
import tv.vhx.util.Branded

/**
 * The TV home: a leanback browse screen whose headers open its pages (browse, search and settings). Item
 * screens open above it through navigateTo, and back returns to the page they came from.
 */
class TvHomeActivity : BaseTvActivity(), NavigationController {

    override fun instantiateContentFragment(): Fragment = HomeFragment()

    /**
     * Shows the fragment above the home.
     */
    fun navigateToFragment(fragment: Fragment) {
        navigateTo(NavigationTarget.Fragment(fragment))
    }

    override fun navigateTo(target: NavigationTarget) {
        when (target) {
            is NavigationTarget.Fragment -> supportFragmentManager.commit {
                // setCustomAnimations only applies to the operations added after it, so it comes
                // before the hide and the add.
                target.animation?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
                // The screens below are hidden so that keys and focus reach only the new one;
                // popping the back-stack entry shows them again.
                supportFragmentManager.fragments.filter { it.isHidden.not() }.forEach { hide(it) }
                // The new screen is added, not swapped in, so the screens below keep their state
                // until back returns to them.
                add(R.id.container, target.fragment, target.tag)
                // One back press pops the add and the hides together, because they share this
                // entry.
                addToBackStack(target.tag)
                // This lets the fragment manager run the hides and the add of this transaction as
                // one change.
                setReorderingAllowed(true)
            }
        }
    }

    /**
     * The browse screen of the home; each header row is a page made by [PageFactory].
     */
    class HomeFragment : BrowseSupportFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            title = Branded.appName
            headersState = HEADERS_ENABLED
            // Back from a page goes to the headers first, before it leaves the home.
            isHeadersTransitionOnBackEnabled = true
            // Every PageRow gets its fragment from PageFactory.
            mainFragmentRegistry.registerFragment(PageRow::class.java, PageFactory)
            adapter = ArrayObjectAdapter(ListRowPresenter()).apply {
                add(PageRow(HeaderItem(BROWSE_PAGE_ID, getString(R.string.home_tab_browse_text))))
                add(PageRow(HeaderItem(SEARCH_PAGE_ID, getString(R.string.home_tab_search_text))))
                add(PageRow(HeaderItem(SETTINGS_PAGE_ID, getString(R.string.home_tab_settings_text))))
            }
        }

        /**
         * When a screen above it closes, focus goes back to the open headers before the next
         * layout: leanback cannot start its headers transition from inside a layout, which is where
         * a focus search would land on the page.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            if (!hidden && isShowingHeaders) {
                headersSupportFragment?.verticalGridView?.requestFocus()
            }
        }
    }

    private object PageFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {
        /**
         * Any id other than browse or search, including an unknown one, opens settings.
         */
        override fun createFragment(row: Any?): Fragment = when ((row as Row).headerItem.id) {
            BROWSE_PAGE_ID -> TvBrowseFragment()
            SEARCH_PAGE_ID -> TvSearchFragment()
            else -> TvSettingsFragment()
        }
    }

    companion object {
        /**
         * Header ids that PageFactory matches. Each page needs its own id.
         */
        private const val BROWSE_PAGE_ID = 0L
        private const val SEARCH_PAGE_ID = 1L
        private const val SETTINGS_PAGE_ID = 2L
    }
}
