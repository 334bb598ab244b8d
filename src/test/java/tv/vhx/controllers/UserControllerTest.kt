/*
 * Signs in on StandInServer and loads collection 14 through RestClient.apiServicesV2. It then adds
 * the collection to My List and removes it through UserController.myListManager. Membership is
 * checked after each step, and the first page of list items is checked after the add.
 */
package tv.vhx.controllers

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.home.StandInServer
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

/**
 * My List through the user's list manager, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class UserControllerTest {

    @Test
    fun myListAddsListsAndRemovesAnItem() {
        StandInServer.signIn("viewer@example.com", "password456")
        val collection = RestClient.apiServicesV2.collection(Branded.siteId.toString(), 14).blockingGet()
        // The manager is nullable; this test relies on the sign-in above for it to be set.
        val myList = UserController.myListManager!!

        myList.addToWatchlist(ItemContext(collection), Screen.MY_LIST).blockingAwait()
        assertTrue(myList.isOnMyList(collection).blockingGet())
        assertTrue(myList.items(1).blockingGet().items.any { it.id == collection.id })

        myList.removeFromWatchlist(ItemContext(collection), Screen.MY_LIST).blockingAwait()
        assertFalse(myList.isOnMyList(collection).blockingGet())
    }
}
