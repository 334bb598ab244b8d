/*
 * Drives HomeActivity, built by Robolectric after StandInServer.connect(), through clicks, text
 * input and back presses, and reads results from what the window shows. texts() gathers the shown
 * texts of the whole window, and tapTab finds a tab by its title. shownTabScreen finds the visible
 * fragment of a type, and findViewsWithText searches the view tree for clickable views. Content
 * loads asynchronously, so most assertions poll with waitUntil, which returns whether its
 * condition came true.
 */
package tv.vhx.home

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.vhx.R
import tv.vhx.browse.BrowseFragment
import tv.vhx.collection.CollectionDetailsFragment
import tv.vhx.home.HomeTabBarFragment.HomeTabBarItem
import tv.vhx.lists.ListsFragment
import tv.vhx.search.SearchFragment
import tv.vhx.settings.LegalFragment
import tv.vhx.settings.MainSettingsFragment
import tv.vhx.settings.ManageAccountFragment
import tv.vhx.settings.SettingsFragment
import tv.vhx.support.HelpCenterFragment
import tv.vhx.support.ZendeskActivity
import tv.vhx.tvod.TvodDetailsFragment
import tv.vhx.ui.access.SubscriptionGateFragment
import tv.vhx.util.Branded
import tv.vhx.util.ui.WebViewActivity

/**
 * The phone home against the stand-in server, as a user works it: the tab bar switches screens,
 * tints its icons and shows the library badge; browse shows the catalogue; search greets, finds and finds nothing;
 * settings open the legal pages, help and manage account; a collection and a product open their
 * details.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private lateinit var home: HomeActivity

    @Before
    fun startHome() {
        // Connected before the activity is built, since setup() takes the activity through
        // onCreate, onStart and onResume, where loading may begin.
        StandInServer.connect()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private fun texts() = home.window.decorView.shownTexts()

    private fun tapTab(tab: HomeTabBarItem) {
        // The tab's title string. The when covers all four tabs, so a new tab value must be added
        // here.
        val title = home.getString(
            when (tab) {
                HomeTabBarItem.BROWSE -> R.string.home_tab_browse_text
                HomeTabBarItem.SEARCH -> R.string.home_tab_search_text
                HomeTabBarItem.LISTS -> R.string.home_tab_library_text
                HomeTabBarItem.SETTINGS -> R.string.home_tab_settings_text
            }
        )
        val tabBar = home.findViewById<View>(R.id.home_tab_bar) as android.view.ViewGroup
        // The tab is the child of the tab bar whose shown texts include the title; first throws if
        // no tab shows it.
        val tabView = (0 until tabBar.childCount).map { tabBar.getChildAt(it) }.first { title in it.shownTexts() }
        tabView.performClick()
        // The result is not checked here, so a tab that never becomes current fails the assertions
        // that follow instead.
        waitUntil { home.currentTab == tab }
    }

    /**
     * reified lets the is-check use T at run time. Hidden fragments are skipped, so only the
     * screen on display counts.
     */
    private inline fun <reified T> shownTabScreen(): T? =
        home.supportFragmentManager.fragments.firstOrNull { it is T && !it.isHidden } as? T

    @Test
    fun tabsSwitchAndLibraryBadgeShows() {
        assertTrue(shownTabScreen<BrowseFragment>() != null)
        // The icons take the tab bar's tint, the colour of their titles.
        val browseTab = home.findViewById<android.view.ViewGroup>(R.id.home_tab_bar).getChildAt(0)
        // Compares the default colour of the icon's tint list with the title's current text
        // colour.
        assertEquals(browseTab.findViewById<TextView>(R.id.title).currentTextColor, browseTab.findViewById<ImageView>(R.id.icon).imageTintList?.defaultColor)

        tapTab(HomeTabBarItem.SEARCH)
        assertTrue(shownTabScreen<SearchFragment>() != null)
        assertEquals(null, shownTabScreen<BrowseFragment>())

        // Tab bar children follow the enum order, so the LISTS ordinal picks the library tab, and
        // its badge view is looked up there.
        val badge = home.findViewById<View>(R.id.home_tab_bar).let { bar ->
            (bar as android.view.ViewGroup).getChildAt(HomeTabBarItem.LISTS.ordinal).findViewById<View>(R.id.notification_badge)
        }
        NotificationBadgeManager.updateShowBadgeForLibrary(true)
        assertTrue(waitUntil { badge.visibility == View.VISIBLE })

        // Opening the library is what the badge asked for.
        tapTab(HomeTabBarItem.LISTS)
        assertTrue(shownTabScreen<ListsFragment>() != null)
        // Opening the library hides the badge as INVISIBLE, not GONE.
        assertTrue(waitUntil { badge.visibility == View.INVISIBLE })

        tapTab(HomeTabBarItem.SETTINGS)
        assertTrue(shownTabScreen<SettingsFragment>() != null)
        // Back from another tab leads home to browse.
        home.onBackPressed()
        assertEquals(HomeTabBarItem.BROWSE, home.currentTab)
    }

    @Test
    fun browseShowsTheCatalogueRowsAndOpensACollection() {
        // Waits for a row title and two of its items, which arrive from StandInServer after setup.
        assertTrue(waitUntil { texts().containsAll(listOf("Movies", "Harbor Tales", "The Lighthouse Keeper")) })

        val rows = home.findViewById<RecyclerView>(R.id.browse_rows)
        // The first clickable view showing the title; the non-null assertion fails if the cell is
        // missing.
        val cell = findViewWithText(rows, "Harbor Tales")!!
        cell.performClick()
        assertTrue(waitUntil { home.supportFragmentManager.fragments.any { it is CollectionDetailsFragment } })
        // The series shows its seasons.
        assertTrue(waitUntil { "Season 1" in texts() })

        // Back removes the collection details, and browse shows again.
        home.onBackPressed()
        waitUntil { home.supportFragmentManager.fragments.none { it is CollectionDetailsFragment } }
        assertTrue(shownTabScreen<BrowseFragment>() != null)

        // The movies row holds the film's collection, then the product that sells it.
        findViewsWithText(rows, "The Lighthouse Keeper").last().performClick()
        // The last match is the product cell, which opens TvodDetailsFragment; that fragment's
        // content shows once it has loaded.
        assertTrue(waitUntil { home.supportFragmentManager.fragments.any { it is TvodDetailsFragment } })
        assertTrue(waitUntil { "Lighthouse Keeper Script" in texts() })
    }

    @Test
    fun manageAccountFollowsSubscriberStatus() {
        tapTab(HomeTabBarItem.SETTINGS)
        val settings = shownTabScreen<SettingsFragment>()!!
        val main = settings.childFragmentManager.fragments.first { it is MainSettingsFragment } as MainSettingsFragment
        // The manage account preference opens ManageAccountFragment in the settings fragment's own
        // child fragment manager.
        main.findPreference<Preference>("manage_account")!!.performClick()
        assertTrue(waitUntil { settings.childFragmentManager.fragments.any { it is ManageAccountFragment } })
        val account = settings.childFragmentManager.fragments.first { it is ManageAccountFragment } as ManageAccountFragment

        // Signed out: restore is offered and the subscription can be renewed through the gate.
        assertTrue(account.findPreference<Preference>("restore_purchase")!!.isVisible)
        val manage = account.findPreference<Preference>("manage_subscriptions")!!
        // The title is the renew text formatted with the app name. It can change after the screen
        // opens, hence the wait.
        assertTrue(waitUntil { manage.title == home.getString(R.string.settings_option_renew_subscription_text, Branded.appName) })
        manage.performClick()
        // Run the commit without drawing frames: the gate's blur makes each frame slow here.
        home.supportFragmentManager.executePendingTransactions()
        // The gate sits in gate_container of the activity's fragment manager, not in the settings
        // fragment's.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.gate_container) is SubscriptionGateFragment)
    }

    @Test
    fun searchGreetsFindsAndFindsNothing() {
        tapTab(HomeTabBarItem.SEARCH)
        assertTrue(waitUntil { home.getString(R.string.search_greetings_message_text) in texts() })

        val input = home.findViewById<EditText>(R.id.search_input)
        // Setting the text enters the query, and results appear asynchronously.
        input.setText("Harbor")
        assertTrue(waitUntil { "Harbor Tales: The Storm" in texts() })

        input.setText("nothing like this")
        // A query with no match shows the no-results text.
        assertTrue(waitUntil { home.getString(R.string.search_no_results_text) in texts() })
    }

    @Test
    fun legalOpensTheWebPageAndHelpOpens() {
        tapTab(HomeTabBarItem.SETTINGS)
        val settings = shownTabScreen<SettingsFragment>()!!
        val main = settings.childFragmentManager.fragments.first { it is MainSettingsFragment } as MainSettingsFragment

        main.findPreference<Preference>("legal")!!.performClick()
        waitUntil { settings.childFragmentManager.fragments.any { it is LegalFragment } }
        val legal = settings.childFragmentManager.fragments.first { it is LegalFragment } as LegalFragment
        // Waits for the legal screen's title text.
        assertTrue(waitUntil { home.getString(R.string.settings_option_legal_info_tv_text) in texts() })

        legal.findPreference<Preference>("privacy_policy")!!.performClick()
        // Robolectric records a started intent instead of launching it; nextStartedActivity takes
        // the oldest one not yet taken.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The URL is opened over https even when Branded gives it with http.
        assertTrue(web.dataString!!.endsWith(Branded.privacyPolicyUrl.replace("http://", "https://")))
        // The page shows once drawn; resources that load after that leave no spinner once it finishes.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        val webView = page.findViewById<WebView>(R.id.web_view)
        // Robolectric's WebView loads nothing, so the client's callbacks are called by hand, in
        // the order a page load would make them.
        shadowOf(webView).webViewClient.run {
            onPageCommitVisible(webView, webView.url)
            onLoadResource(webView, webView.url)
            onPageFinished(webView, webView.url)
        }
        // Once the page has finished, the progress bar is gone, even though a resource loaded
        // after the page became visible.
        assertEquals(View.GONE, page.progressBar!!.visibility)

        // Back closes the legal page first.
        home.onBackPressed()
        assertTrue(waitUntil { settings.childFragmentManager.fragments.none { it is LegalFragment } })

        // Help opens ZendeskActivity, which is then built from the recorded intent to check that
        // it shows HelpCenterFragment.
        main.findPreference<Preference>("help")!!.performClick()
        val help = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZendeskActivity::class.java.name, help.component?.className)
        val zendesk = Robolectric.buildActivity(ZendeskActivity::class.java, help).setup().get()
        assertTrue(zendesk.supportFragmentManager.fragments.any { it is HelpCenterFragment })
    }

    /**
     * The first match in layout order, or null when there is none.
     */
    private fun findViewWithText(root: View, text: String): View? = findViewsWithText(root, text).firstOrNull()

    /**
     * The clickable views showing [text], in layout order.
     */
    private fun findViewsWithText(root: View, text: String): List<View> = when {
        // A clickable view whose shown texts include the text is returned whole, and its children
        // are not searched. Other view groups are searched child by child, depth first.
        text in root.shownTexts() && root.hasOnClickListeners() -> listOf(root)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { findViewsWithText(root.getChildAt(it), text) }
        else -> emptyList()
    }
}
