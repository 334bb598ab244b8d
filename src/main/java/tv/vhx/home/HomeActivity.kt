package tv.vhx.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.browse.BrowseFragment
import tv.vhx.extension.applyTheme
import tv.vhx.extension.stackTag
import tv.vhx.home.HomeTabBarFragment.HomeTabBarItem
import tv.vhx.lists.ListsFragment
import tv.vhx.navigation.NavigationAnimation
import tv.vhx.navigation.NavigationController
import tv.vhx.navigation.NavigationTarget
import tv.vhx.search.SearchFragment
import tv.vhx.settings.SettingsFragment
import tv.vhx.ui.TipView
import tv.vhx.ui.access.SubscriptionGateFragment
import tv.vhx.util.Branded

/**
 * The phone home (portrait). Each tab of the tab bar has one root [BaseFragment] in the home
 * container; switching tabs hides the others. Screens opened from a tab go on top of it, on the
 * back stack, and the access gate goes over everything.
 */
open class HomeActivity : AppCompatActivity(), NavigationController {

    /**
     * The tab shown now; kept across recreation.
     */
    var currentTab: HomeTabBarItem = HomeTabBarItem.BROWSE
        private set

    private val tabBarFragment: HomeTabBarFragment?
        get() = supportFragmentManager.findFragmentById(R.id.home_tab_bar_container) as? HomeTabBarFragment

    /**
     * The fragments of the home container, bottom first; the last one not hidden is on top.
     */
    private val containerFragments: List<Fragment>
        get() = supportFragmentManager.fragments.filter { it.id == R.id.home_container && !it.isHidden }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so restored fragments and views are created in the
        // brand's theme.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // A fresh launch falls back to BROWSE. valueOf throws on a saved name that no longer
        // matches a tab.
        currentTab = savedInstanceState?.getString(CURRENT_TAB)?.let { HomeTabBarItem.valueOf(it) } ?: HomeTabBarItem.BROWSE
        // After recreation the fragment manager restores the fragments itself; adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            // commitNow makes the tab bar findable by showTab right after.
            supportFragmentManager.beginTransaction()
                .add(R.id.home_tab_bar_container, HomeTabBarFragment())
                .commitNow()
            showTab(HomeTabBarItem.BROWSE)
            // At most one tip shows per launch, and the purchases tip comes first.
            if (VHXApplication.preferences.showPurchasesTip && VHXApplication.preferences.hasUnlockedTvods()) {
                // Purchases live in the library, so the tip leads there.
                TipView.newPurchaseInstance(this) { showTab(HomeTabBarItem.LISTS) }
                    .showIn(findViewById(android.R.id.content))
            } else if (Branded.enableThemeSwitch && VHXApplication.preferences.showSwitchThemeTip) {
                // The tip is drawn in the theme it offers.
                val useLightTheme = !VHXApplication.preferences.useLightTheme
                TipView.newThemeInstance(this, if (useLightTheme) R.style.LightAppTheme else R.style.AppTheme) {
                    VHXApplication.preferences.useLightTheme = useLightTheme
                    // recreate passes saved state back to onCreate, so the tips are not offered
                    // again and the current tab is restored.
                    recreate()
                }.showIn(findViewById(android.R.id.content))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_TAB, currentTab.name)
    }

    /**
     * Shows a tab's root screen, creating it the first time. Screens opened on top of the current
     * tab are closed first, so the tab bar always leads to a tab's root.
     */
    fun showTab(tab: HomeTabBarItem) {
        // A state-saved manager cannot commit, so the request is dropped and currentTab and the
        // bar stay as they were.
        if (supportFragmentManager.isStateSaved) return
        // This pops everything on the back stack, open gates included. Tab roots are never on it,
        // so they remain.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = supportFragmentManager.beginTransaction()
        // This hides each other tab's root that exists; a tab never opened has no fragment yet.
        HomeTabBarItem.values().filter { it != tab }.forEach { other ->
            supportFragmentManager.findFragmentByTag(other.tag)?.let { transaction.hide(it) }
        }
        val root = supportFragmentManager.findFragmentByTag(tab.tag)
        if (root == null) {
            // The tag, built from the enum name, is how the root is found again. Renaming a tab
            // loses its root on restore.
            transaction.add(R.id.home_container, newTabFragment(tab), tab.tag)
        } else {
            transaction.show(root)
        }
        // commitNow makes containerFragments reflect the new tab before anything reads it.
        transaction.commitNow()

        currentTab = tab
        tabBarFragment?.select(tab)
        if (tab == HomeTabBarItem.LISTS) {
            // Opening the library is what the library badge asks for.
            NotificationBadgeManager.updateShowBadgeForLibrary(false)
        }
    }

    private fun newTabFragment(tab: HomeTabBarItem): Fragment = when (tab) {
        HomeTabBarItem.BROWSE -> BrowseFragment()
        HomeTabBarItem.SEARCH -> SearchFragment()
        HomeTabBarItem.LISTS -> ListsFragment()
        HomeTabBarItem.SETTINGS -> SettingsFragment()
    }

    /**
     * Opens a screen on top of the current one; back closes it.
     */
    fun navigateToFragment(fragment: Fragment, tag: String = fragment.stackTag, animation: NavigationAnimation? = null) {
        if (supportFragmentManager.isStateSaved) return
        // This is taken before the add, so it is the screen being covered.
        val behind = containerFragments.lastOrNull()
        supportFragmentManager.beginTransaction().apply {
            animation?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
            add(R.id.home_container, fragment, tag)
            // Screens opened on top go on the back stack, which is what lets showTab pop back to
            // the roots.
            addToBackStack(tag)
        }.commit()
        (behind as? BaseFragment)?.onEnteredBackground()
    }

    override fun navigateTo(target: NavigationTarget) {
        when (target) {
            is NavigationTarget.Fragment -> navigateToFragment(target.fragment, target.tag ?: target.fragment.stackTag, target.animation)
        }
    }

    /**
     * Opens the access gate (plans, sign in or sign up) over the whole home.
     */
    fun launchAccessGate() {
        launchGate(SubscriptionGateFragment())
    }

    /**
     * Opens a gate over the whole home; back closes it.
     */
    fun launchGate(gate: Fragment) {
        // As in showTab, nothing is committed once the state is saved.
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .add(R.id.gate_container, gate, gate.stackTag)
            .addToBackStack(gate.stackTag)
            .commit()
    }

    /**
     * True when the fragment, or the home screen that holds it, is the top screen of the home
     * container and is shown.
     */
    fun isFragmentVisible(fragment: Fragment): Boolean {
        // Walks up to the outermost parent, the fragment that sits in the home container.
        val homeScreen = generateSequence(fragment) { it.parentFragment }.last()
        return fragment.isAdded && !fragment.isHidden && homeScreen == containerFragments.lastOrNull()
    }

    /**
     * The screen right under the fragment's home screen in the home container, or null.
     */
    fun findFragmentBehind(fragment: Fragment): Fragment? {
        val homeScreen = generateSequence(fragment) { it.parentFragment }.last()
        val screens = containerFragments
        val index = screens.indexOf(homeScreen)
        // An index of 0 (the bottom screen) or -1 (not shown in the container) gives null.
        return if (index > 0) screens[index - 1] else null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = containerFragments.lastOrNull()
        when {
            // The gate and other screens on the back stack close first, unless the top screen
            // handles back itself.
            supportFragmentManager.findFragmentById(R.id.gate_container) != null -> super.onBackPressed()
            (top as? BaseFragment)?.onBackPressed() == true -> Unit
            supportFragmentManager.backStackEntryCount > 0 -> {
                // The pop is immediate so containerFragments already leaves out the closed screen
                // when the new top is told it is in front.
                supportFragmentManager.popBackStackImmediate()
                (containerFragments.lastOrNull() as? BaseFragment)?.onEnteredForeground()
            }
            // Back on another tab's root goes to Browse before it leaves the app.
            currentTab != HomeTabBarItem.BROWSE -> showTab(HomeTabBarItem.BROWSE)
            else -> super.onBackPressed()
        }
    }

    /**
     * For example "HomeActivity.tab.BROWSE".
     */
    private val HomeTabBarItem.tag: String
        get() = "HomeActivity.tab.$name"

    companion object {
        private const val CURRENT_TAB = "HomeActivity.currentTab"
    }
}
