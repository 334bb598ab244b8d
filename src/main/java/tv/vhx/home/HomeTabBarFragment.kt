package tv.vhx.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import tv.vhx.R
import tv.vhx.util.ui.NavigationTabBarView

/**
 * The home tab bar: a [NavigationTabBarView] built from the `home_tab_bar` menu. A tap on a tab
 * asks the [HomeActivity] to show that tab, and each tab's badge follows
 * [NotificationBadgeManager].
 */
class HomeTabBarFragment : Fragment() {

    /**
     * The home tabs, one per item of the `home_tab_bar` menu. The name is the key under which a
     * tab's badge is stored.
     */
    enum class HomeTabBarItem(@IdRes val menuItemId: Int) {
        BROWSE(R.id.home_tab_browse),
        SEARCH(R.id.home_tab_search),
        LISTS(R.id.home_tab_lists),
        SETTINGS(R.id.home_tab_settings);

        companion object {
            /**
             * Gives null for a menu item id that no tab uses, and the tap listener then does
             * nothing.
             */
            fun from(menuItemId: Int): HomeTabBarItem? = values().firstOrNull { it.menuItemId == menuItemId }
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Looked up from the current view on every access, so it is null before the view exists and
     * after it is destroyed.
     */
    private val tabBar: NavigationTabBarView?
        get() = view?.findViewById(R.id.home_tab_bar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home_tab_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabBar = tabBar ?: return
        tabBar.onNavigationTabSelected = { menuItem ->
            HomeTabBarItem.from(menuItem.itemId)?.let { (activity as? HomeActivity)?.showTab(it) }
        }
        (activity as? HomeActivity)?.currentTab?.let { select(it) }

        // One badge subscription per tab. Each captures this view's tab bar, so they are cleared
        // with the view and a recreated view subscribes again.
        HomeTabBarItem.values().forEach { tab ->
            NotificationBadgeManager.getBadgeObservable(tab)
                .subscribe { show -> tabBar.setNotificationBadgeVisibility(tab.menuItemId, show) }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable for the next view's
        // subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Highlights a tab without telling the activity, for tabs shown by the activity itself.
     */
    fun select(tab: HomeTabBarItem) {
        // Does nothing while the fragment has no view.
        tabBar?.selectMenuItem(tab.menuItemId)
    }
}
