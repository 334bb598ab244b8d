package tv.vhx.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.server.OttStandInServer
import tv.vhx.util.Branded
import java.util.concurrent.TimeUnit

/**
 * The stand-in OTT server for the home tests: one per test run (the app's REST client keeps the
 * first base URL it reads), with the app pointed at it and holding a public token, or a user's.
 */
object StandInServer {

    /**
     * Started on first use and then shared by every test in the run.
     */
    val server: OttStandInServer by lazy { OttStandInServer().start() }

    /**
     * Points the app at the server (the QA server setting) with a public token.
     */
    fun connect() {
        // The base URL is set before any token is asked for, so the tokens come from this server.
        VHXApplication.preferences.baseUrl = server.baseUrl
        VHXApplication.preferences.publicOAuthToken = token(FormBody.Builder().add("grant_type", "client_credentials"))
    }

    /**
     * Signs a catalogue user in: their token, then their customer record, as the sign-in stores them.
     */
    fun signIn(email: String, password: String) {
        connect()
        // The user token is stored before the customer is fetched; in the other order, the fetch
        // would not run as this user.
        VHXApplication.preferences.privateOAuthToken = token(
            FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password)
        )
        VHXApplication.preferences.customer = RestClient.apiServicesV2.fetchCustomer(Branded.siteId.toString()).blockingGet()
    }

    private fun token(form: FormBody.Builder): OAuthToken {
        val request = Request.Builder().url("${server.baseUrl}/oauth/token").post(form.build()).build()
        // use closes the response; body!! throws if the response has no body.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return RestClient.gson.fromJson(body, OAuthToken::class.java)
    }
}

/**
 * Runs the main looper until [condition] holds, giving the app's requests up to [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    // The deadline runs on the wall clock, because background requests take real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // idleFor runs the main looper's tasks due within 50 ms of its clock; the sleep below
        // gives other threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        if (condition()) return true
        Thread.sleep(20)
    }
    // A last check after the deadline still counts a condition that became true during the final
    // sleep.
    return condition()
}

/**
 * The texts shown under a view.
 */
fun View.shownTexts(): List<String> = when {
    // Hidden views and everything under them count for nothing; blank texts are dropped.
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
