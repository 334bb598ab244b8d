/*
 * OkHttp interceptor that sends a request once per RequestAttempt value, waiting that attempt's
 * delay first, and stops as soon as a response below 500 arrives or the call is canceled. The last
 * response is returned and any reportable API failure is sent to analytics; with no response, the
 * last exception is rethrown after a network-failure report.
 */
package tv.vhx.api.client.remote.interceptors

import java.io.IOException
import java.util.LinkedList
import okhttp3.Interceptor
import okhttp3.Response
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.extension.debugLog

class RetryInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Path with login tokens and OAuth codes replaced, so /login/abc becomes /login/<Token>;
        // it feeds the error-code rules and the analytics report.
        val generalizedPath = request.url.encodedPath.getGeneralized()
        val bearerToken = request.header("Authorization")
        // Thrown only if no response remains after the loop; each caught exception replaces it.
        var exception: Exception = Exception("RetryInterceptor: No request attempt was made")
        var response: Response? = null

        val attemptsList = LinkedList<RequestAttempt>()
        attemptsList.addAll(RequestAttempt.values())

        // A 5xx response, or no response yet, keeps the loop going while attempts remain.
        while (attemptsList.isNotEmpty() && response.isServerFailureOrNull()) {

            val attempt = attemptsList.pop()

            try {
                Thread.sleep(attempt.delay)

                // The previous 5xx body must be closed before proceeding again, or its connection
                // leaks; once closed, that response can no longer be returned.
                response?.body?.close()
                response = null

                response = chain.proceed(request)

                logResponseCode(attempt, response.code, request.url.encodedPath, bearerToken)

            } catch (caught: Exception) {
                // An exception after an earlier 5xx leaves response null, so that 5xx is dropped
                // and this exception is thrown unless a later attempt returns a response.
                exception = caught
                logResponseCode(attempt, caught, request.url.encodedPath, bearerToken)
                // A canceled call is not retried
                if (caught.message == "Canceled") break
            }
        }

        return response?.let {
            it.errorCode(generalizedPath)?.let { errorCode ->
                AnalyticsClient.logApiFailure(generalizedPath, errorCode)
            }
            return it
        } ?: run {
            exception.message.also {
                if (it != "Canceled") AnalyticsClient.logNetworkFailure()
            }
            throw exception
        }
    }

    private fun logResponseCode(
        attempt: RequestAttempt,
        outcome: Any?,
        encodedPath: String,
        bearerToken: String?,
    ) {
        val message = when (outcome) {
            is Int -> "Response code $outcome"
            is Exception -> outcome.javaClass.simpleName
            else -> "Failed connecting"
        }
        debugLog("$message on attempt ${attempt.ordinal + 1} for endpoint [$encodedPath] with bearer token: ${bearerToken?.let { "<redacted>" }}")
    }
}
