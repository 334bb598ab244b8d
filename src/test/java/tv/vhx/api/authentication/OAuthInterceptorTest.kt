package tv.vhx.api.authentication

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertThrows
import org.junit.Test
import tv.vhx.api.models.authentication.OAuthToken

/**
 * The retry after a token refresh, with the token store as a plain field.
 */
class OAuthInterceptorTest {

    @Test
    fun aRetryThatFailsOnTheNetworkThrowsTheFailure() {
        val interceptor = object : OAuthInterceptor() {
            // refreshToken replaces this field, so the retry sends the fresh token.
            var token = OAuthToken("expired", "bearer", 0, "refresh", null)
            override fun getOAuthToken() = token
            override fun refreshToken(currentOAuthToken: OAuthToken) = OAuthToken("fresh", "bearer", 7200, "refresh", null).also { token = it }
            override fun onInvalidRefreshToken() {}
            override fun clearToken() {}
        }
        // The first request is refused as unauthorized; the retry with the fresh token loses its connection.
        var attempts = 0
        // Counts calls: the first answers 401 and every later one throws.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            if (attempts++ > 0) throw IOException("Connection reset")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("")
                .body("""{"error":"invalid_token"}""".toResponseBody()).build()
        }.build()

        // The IOException from the retry must reach the caller, not be turned into a response.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url("https://api.example.test/customers/1").build()).execute() }
    }
}
