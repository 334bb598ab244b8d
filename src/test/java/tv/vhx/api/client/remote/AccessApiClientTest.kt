package tv.vhx.api.client.remote

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import tv.vhx.VHXApplication
import tv.vhx.controllers.UserController
import tv.vhx.home.StandInServer
import tv.vhx.home.waitUntil
import tv.vhx.ui.access.AuthViewModel
import tv.vhx.util.Branded

/**
 * The account calls against the stand-in server: sign-in and the account it loads, activation
 * codes, and password resets.
 */
@RunWith(RobolectricTestRunner::class)
class AccessApiClientTest {

    @Test
    fun signInLoadsTheAccountAndSignOutForgetsIt() {
        StandInServer.connect()
        val token = AccessApiClient.signIn("demo@example.com", "password123").blockingGet()
        VHXApplication.preferences.privateOAuthToken = token

        AccessApiClient.clearCache()
        val fetch = AccessApiClient.fetchUserInfo(AuthViewModel()).test()
        assertTrue(waitUntil { fetch.valueCount() == 1 })

        assertEquals("demo@example.com", AccessApiClient.getCustomerLiveData().value?.email)
        assertTrue(VHXApplication.preferences.isLoggedIn)
        assertTrue(Branded.productId in AccessApiClient.getUnlockedProductIdsLiveData().value.orEmpty())
        assertTrue(UserController.isSubscriber)

        VHXApplication.signOut()
        AccessApiClient.clearCache()
        assertNull(AccessApiClient.getCustomerLiveData().value)
        assertNull(UserController.myListManager)
        assertFalse(UserController.isSubscriber)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        StandInServer.connect()
        val error = AccessApiClient.signIn("demo@example.com", "wrong").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors()
        assertEquals(401, (error.single() as HttpException).code())
    }

    @Test
    fun anActivationCodeGivesATokenOnceEntered() {
        StandInServer.connect()
        val code = AccessApiClient.requestActivationCode().blockingGet()
        assertNull(AccessApiClient.checkActivationCode(code).blockingGet())

        // The user enters the code on the site's activation page.
        val form = FormBody.Builder().add("code", code).add("username", "viewer@example.com").add("password", "password456").build()
        OkHttpClient().newCall(Request.Builder().url("${VHXApplication.preferences.baseUrl}/activate").post(form).build()).execute().close()

        assertEquals("viewer@example.com", AccessApiClient.checkActivationCode(code).blockingGet()?.getUser()?.email)
    }

    @Test
    fun forgotPasswordSendsTheSavedEmail() {
        StandInServer.connect()
        VHXApplication.preferences.subscriptionEmail = "viewer@example.com"
        AccessApiClient.forgotPassword().blockingGet()

        VHXApplication.preferences.subscriptionEmail = "nobody@example.com"
        assertFalse(AccessApiClient.forgotPassword().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().isEmpty())
    }
}
