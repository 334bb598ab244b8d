/*
 * Signs a user in on StandInServer, clears AccessApiClient's cache and fetches the account. It
 * then refreshes permissions for a second user, checking the published customer, the unlocked
 * product ids and UserController.isSubscriber after each step. Each Single sets a flag in its
 * callback, and waitUntil polls that flag before the assertions run.
 */
package tv.vhx.api.client.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.controllers.UserController
import tv.vhx.home.StandInServer
import tv.vhx.home.waitUntil
import tv.vhx.ui.access.AuthViewModel

/**
 * The signed-in customer and their unlocked products, fetched from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccessApiClientTest {

    @Test
    fun accountSetupPublishesTheCustomerAndTheirUnlockedProducts() {
        StandInServer.signIn("demo@example.com", "password123")
        AccessApiClient.clearCache()
        var done = false
        // The callback takes both value and error, so done turns true on failure too, and the
        // assertions below then report it.
        AccessApiClient.fetchUserInfo(AuthViewModel()).subscribe { _, _ -> done = true }
        assertTrue(waitUntil { done })
        assertEquals("Dana Demo", AccessApiClient.getCustomerLiveData().value?.name)
        assertEquals(listOf(67890L), AccessApiClient.getUnlockedProductIdsLiveData().value)
        assertTrue(UserController.isSubscriber)

        // Another user's permissions replace the first user's.
        StandInServer.signIn("viewer@example.com", "password456")
        done = false
        AccessApiClient.updateUserPermissions().subscribe { _, _ -> done = true }
        assertTrue(waitUntil { done })
        assertEquals(emptyList<Long>(), AccessApiClient.getUnlockedProductIdsLiveData().value)
        assertFalse(UserController.isSubscriber)
    }
}
