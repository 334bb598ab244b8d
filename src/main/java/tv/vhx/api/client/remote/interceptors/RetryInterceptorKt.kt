@file:JvmName("RetryInterceptorKt")

package tv.vhx.api.client.remote.interceptors

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

/**
 * Replaces login tokens and OAuth codes in the path with placeholders.
 */
internal fun String.getGeneralized(): String {

    // Anchored at the start so only paths beginning with /login/ are rewritten; a bare /login
    // stays as it is.
    val tokenPattern = Regex("^/login/.+")
    val codePattern = Regex("^/oauth/codes/.+")

    return replace(tokenPattern, "/login/<Token>")
        .replace(codePattern, "/oauth/codes/<Code>")
}

/**
 * A null response counts as a failure so the retry loop runs at least once.
 */
internal fun Response?.isServerFailureOrNull() = this == null || code >= 500

/**
 * Returns the error code to report, or null for successful responses and ignored failures.
 */
internal fun Response.errorCode(encodedPath: String): Int? {

    // Paths here are generalized ones, so the OAuth code entry matches after getGeneralized.
    val safeResponses = listOf("/oauth/codes/<Code>", "/customers/subscription", "/customers/find_by_email")

    // Each step drops codes that should not be reported. Example: 401 on /customers is ignored,
    // while 401 on /oauth/token is reported.
    return code
        .takeUnless { isSuccessful }
        ?.takeUnless {
            // 503 is never reported.
            it == 503
        }?.takeUnless {
            it == 401 && encodedPath != "/oauth/token"
        }?.takeUnless {
            // Compares against the generalized path, so only a bare /login matches, never
            // /login/<Token>.
            it == 405 && encodedPath == "/login"
        }?.takeUnless {
            it == 404 && safeResponses.contains(encodedPath)
        }
}

/**
 * Creates a simulated OkHttp response for this request.
 */
private fun Request.simulateResponse(code: Int, message: String): Response {
    // The response has no body; the message and code are all a caller can read.
    return Response.Builder()
        .request(this)
        .protocol(Protocol.HTTP_2)
        .message(message)
        .code(code)
        .build()
}

/**
 * Creates a simulated HttpException for an OkHttp response.
 */
private fun Response.getHttpException(): HttpException {
    // Wraps the response in an HttpException with an empty JSON body so Retrofit-style error
    // handling can parse it.
    return HttpException(
        retrofit2.Response.error<Void>(
            "{}".toResponseBody("application/json".toMediaTypeOrNull()),
            this
        )
    )
}
