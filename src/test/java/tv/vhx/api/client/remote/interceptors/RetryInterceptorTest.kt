/*
 * Tests the top-level helpers getGeneralized, errorCode and isServerFailureOrNull directly on
 * strings and responses. RetryInterceptor is tested inside a real OkHttpClient chain, where a
 * second interceptor answers in place of the network, so the test controls what each attempt
 * receives.
 */
package tv.vhx.api.client.remote.interceptors

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.vhx.R

/**
 * The API-failure reporting rules (which paths are generalized and which failures are reported)
 * and what a failed retry hands back.
 */
@RunWith(RobolectricTestRunner::class)
class RetryInterceptorTest {

    /**
     * A minimal response with only the code set and no body, since these checks read only the
     * code.
     */
    private fun response(code: Int) = Response.Builder()
        .request(Request.Builder().url("https://api.example.test/").build())
        .protocol(Protocol.HTTP_1_1)
        .message("")
        .code(code)
        .build()

    @Test
    fun generalizesLoginTokensAndOAuthCodes() {
        assertEquals("/login/<Token>", "/login/abc123".getGeneralized())
        assertEquals("/oauth/codes/<Code>", "/oauth/codes/XYZ".getGeneralized())
        assertEquals("/login", "/login".getGeneralized())
        // Only a path that starts with /login/ is rewritten, so a path prefixed with /v2 stays as
        // is.
        assertEquals("/v2/login/abc", "/v2/login/abc".getGeneralized())
    }

    @Test
    fun reportsOnlyUnexpectedFailures() {
        // errorCode takes the already generalized path and returns null for a failure that is not
        // reported. 401 is reported on /oauth/token but not /customers, 405 on /login/<Token> but
        // not /login, 404 on /videos/1 but not /oauth/codes/<Code>, and 500 on /videos while 503
        // there is not.
        assertNull(response(200).errorCode("/customers"))
        assertNull(response(503).errorCode("/videos"))
        assertNull(response(401).errorCode("/customers"))
        assertEquals(401, response(401).errorCode("/oauth/token"))
        assertNull(response(405).errorCode("/login"))
        assertEquals(405, response(405).errorCode("/login/<Token>"))
        assertNull(response(404).errorCode("/oauth/codes/<Code>"))
        assertEquals(404, response(404).errorCode("/videos/1"))
        assertEquals(500, response(500).errorCode("/videos"))
    }

    @Test
    fun nullOrServerErrorCountsAsFailure() {
        assertEquals(true, (null as Response?).isServerFailureOrNull())
        assertEquals(true, response(502).isServerFailureOrNull())
        // A 404 is a client error, so it is not a server failure.
        assertEquals(false, response(404).isServerFailureOrNull())
        // The resource apk made by aapt is the one the app reads its strings from.
        val context = RuntimeEnvironment.getApplication()
        assertEquals("VHX", context.getString(R.string.app_name))
    }

    @Test
    fun aServerErrorThenANetworkFailureThrowsTheFailure() {
        var attempts = 0
        // Interceptors run in the order added, so RetryInterceptor wraps the inner one. The first
        // attempt gets a 503 with an empty body, and every later attempt throws.
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).addInterceptor { chain ->
            if (attempts++ > 0) throw IOException("Connection reset")
            response(503).newBuilder().request(chain.request()).body("".toResponseBody()).build()
        }.build()
        // The retry's IOException reaches the caller instead of the earlier 503 response.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url("https://api.example.test/videos").build()).execute() }
    }
}
