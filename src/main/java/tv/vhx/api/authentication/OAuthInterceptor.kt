package tv.vhx.api.authentication

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tv.vhx.api.models.authentication.OAuthToken

abstract class OAuthInterceptor : Interceptor {


    abstract fun getOAuthToken(): OAuthToken?
    abstract fun refreshToken(currentOAuthToken: OAuthToken): OAuthToken?
    abstract fun onInvalidRefreshToken()
    abstract fun clearToken()

    companion object {
        private const val TOKEN_EXPIRE_PATH = "/oauth/expire"

        private const val AUTH_TYPE_BEARER = "Bearer"
        private const val NO_TOKEN_URL_PATH_EXCEPTION: String = "oauth/"
        private const val NO_REFRESH_URL_PATH_EXCEPTION: String = "login"
        const val INVALID_TOKEN = "invalid_token"

        private const val UNAUTHORIZED_STATUS_CODE: Int = 401
        private const val AUTHORIZATION_HEADER: String = "Authorization"

        private val lock = Object()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // Get the original request from the application
        val originalRequest: Request = chain.request()

        // Stop if the request is to refresh the token
        if (originalRequest.url.toString().contains(NO_TOKEN_URL_PATH_EXCEPTION)
            && !originalRequest.url.toString().contains(TOKEN_EXPIRE_PATH)) {

            // Token endpoints run without an Authorization header and skip the 401 handling. The
            // expire endpoint is excluded so it still gets the bearer token.
            val response = chain.proceed(originalRequest)

            // If the token request failed, clear the stored token
            if (!response.isSuccessful && !originalRequest.url.toString().contains("codes")) {
                // A failed token request clears the stored token, except for URLs containing
                // "codes".
                clearToken()
            }

            return response
        }

        // Add the token to the original request while refresh token is not being called
        val requestWithAuthorizationHeader = getOAuthToken()?.accessToken?.let { accessToken ->
            originalRequest.newBuilder()
                .header(AUTHORIZATION_HEADER, "$AUTH_TYPE_BEARER ${getOAuthToken()?.accessToken}")
                .build()
        } ?: originalRequest.newBuilder().build()

        // Get the response from the updated request
        var response: Response = chain.proceed(requestWithAuthorizationHeader)

        /*
            Check for unauthorized status code.
            Some api calls for login should be exempted: application is not yet authenticated.
         */
        if (!originalRequest.url.toString().contains(NO_REFRESH_URL_PATH_EXCEPTION) && response.code == UNAUTHORIZED_STATUS_CODE) {

            // Read before taking the lock, so a change seen inside it means another request
            // already refreshed while this one waited.
            val unchangedAccessToken = getOAuthToken()?.accessToken

            // One shared lock for all instances, so concurrent 401s refresh one at a time. A
            // request that waited here finds the token already changed and reuses it instead of
            // refreshing again.
            synchronized(lock) {
                try {
                    // Only continue if the application is authenticated
                    val currentOAuthToken = getOAuthToken()?.takeIf {
                        // A refresh token equal to INVALID_TOKEN marks an unauthenticated session,
                        // so the 401 is returned unchanged.
                        it.refreshToken != INVALID_TOKEN
                    } ?: return response

                    // Refresh the token only if it has not already been refreshed
                    val updatedOAuthToken = (if (currentOAuthToken.accessToken == unchangedAccessToken) {
                        refreshToken(currentOAuthToken)
                    } else {
                        currentOAuthToken
                    })
                        // If the refresh fails - do not retry
                        ?: return response

                    // Retry the original request one more time with the new token
                    response.body?.close()

                    val newOriginalRequest: Request = originalRequest.newBuilder()
                        .header(AUTHORIZATION_HEADER, "$AUTH_TYPE_BEARER ${updatedOAuthToken.accessToken}")
                        .build()

                    response = chain.proceed(newOriginalRequest)

                    // The new token was rejected as well
                    if (response.code == UNAUTHORIZED_STATUS_CODE) {
                        // Retried only once. A second 401 after refreshing is handed to
                        // onInvalidRefreshToken rather than retried again.
                        onInvalidRefreshToken()
                    }
                }
                catch (exception: Exception) {
                    // Any other exception during refresh or retry is swallowed, and the last
                    // response obtained is returned. A network failure is thrown on: once the
                    // retry is sent, the 401's body is closed and cannot be returned.
                    if (exception is IOException) throw exception
                    exception.printStackTrace()
                }
            }
        }
        return response
    }
}
