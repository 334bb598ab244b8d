package tv.vhx.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.controllers.UserController
import tv.vhx.emulateDevice
import tv.vhx.tablet.HomeTabletActivity
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

/**
 * The library for a signed-in user: My List shows what the user added, takes an item off the list
 * on a long press, and then shows the empty state; Purchases leaves out expired rentals.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun myListShowsRemovesAndShowsItsEmptyState() {
        // Signing in first stores the user's token and customer record, so the list add below is
        // made for this user.
        StandInServer.signIn("demo@example.com", "password123")
        // Collection 12 must hold this title on the page asked for; otherwise first throws
        // NoSuchElementException.
        val video = RestClient.apiServicesV2
            .collectionItems(Branded.siteId.toString(), 12, PlatformIdentifier.ANDROID, 1, 1)
            .blockingGet().items.first { it.title == "Harbor Tales: The Storm" }
        // blockingAwait makes the item be on the list before the home opens and loads it.
        UserController.myListManager!!.addToWatchlist(ItemContext(video), Screen.MY_LIST).blockingAwait()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showTab(HomeTabBarFragment.HomeTabBarItem.LISTS)
        // waitUntil gives false on timeout, so the test fails instead of hanging.
        assertTrue(waitUntil { "Harbor Tales: The Storm" in home.window.decorView.shownTexts() })

        val list = home.findViewById<RecyclerView>(R.id.user_list)
        // Position 0 only has a view holder once the list has rendered, which the wait above
        // ensures; otherwise !! throws.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val emptyMessage = home.getString(R.string.library_my_list_empty_state_message_text)
        assertTrue(waitUntil { emptyMessage in home.window.decorView.shownTexts() })
        // The empty message shows only after the removal, so no second wait is needed.
        assertTrue("Harbor Tales: The Storm" !in home.window.decorView.shownTexts())
    }

    @Test
    fun purchasesTabLeavesOutExpiredRentals() {
        StandInServer.signIn("renter@example.com", "password789")
        // The sign-in then stores the products the user unlocked, which bring the Purchases tab.
        val permissions = AccessApiClient.updateUserPermissions().test()
        // The home must open only after the single emission, once the permissions are stored.
        assertTrue(waitUntil { permissions.valueCount() == 1 })

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showTab(HomeTabBarFragment.HomeTabBarItem.LISTS)
        // The pager holds every page, the purchases listed as they came.
        assertTrue(waitUntil { home.window.decorView.shownTexts().containsAll(listOf("The Lighthouse Keeper", "Night Ferry")) })
        // They are kept in the cache database as they load.
        fun keptProductIds() = VHXApplication.cacheDatabase.purchases().list()
            .subscribeOn(Schedulers.io()).blockingGet().map { it.productId }.sorted()
        // Before the tab opens, both products are kept, the expired rental included.
        assertEquals(listOf(5001L, 5002L), keptProductIds())

        val tabs = home.findViewById<TabLayout>(R.id.lists_tabs)
        val purchases = home.getString(R.string.library_tabs_purchases_title_text)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == purchases }.view.performClick()
        // Opening the tab deletes the rental that ran out; the film bought stays.
        assertTrue(waitUntil { "Night Ferry" !in home.window.decorView.shownTexts() })
        assertTrue("The Lighthouse Keeper" in home.window.decorView.shownTexts())
        // The expired rental's row is gone from the database too, not only from the screen.
        assertEquals(listOf(5001L), keptProductIds())
    }
}

/**
 * The tablet home: the same tabs, and browse shows the catalogue rows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabletActivityTest {

    @Test
    fun tabletHomeShowsTheCatalogue() {
        // Runs before the activity is built, so it is created as on a tablet.
        emulateDevice("tablet")
        // Signed out, with only the public token.
        StandInServer.connect()
        val home = Robolectric.buildActivity(HomeTabletActivity::class.java).setup().get()
        assertTrue(waitUntil { home.window.decorView.shownTexts().containsAll(listOf("Movies", "The Lighthouse Keeper")) })

        home.showTab(HomeTabBarFragment.HomeTabBarItem.SEARCH)
        val tabBar = home.findViewById<ViewGroup>(R.id.home_tab_bar)
        // Switching tabs leaves exactly one tab bar child selected.
        assertTrue((0 until tabBar.childCount).map { tabBar.getChildAt(it) }.count { it.isSelected } == 1)
        assertTrue(home.findViewById<View>(R.id.search_input).isShown)
    }
}
