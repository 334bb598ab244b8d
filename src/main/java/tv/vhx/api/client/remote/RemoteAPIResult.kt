/*
 * Sealed result of a remote call carrying the OkHttp request and an optional response; Success
 * adds the decoded value, while Failure privately holds an optional response body.
 */
package tv.vhx.api.client.remote

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

sealed class RemoteAPIResult<T>(val request: Request, val response: Response? = null) {

    class Success<T>(
        val value: T,
        request: Request,
        response: Response?
    ): RemoteAPIResult<T>(request, response)

    class Failure<T>(
        request: Request,
        response: Response? = null,
        private val responseBody: ResponseBody? = null,
    ): RemoteAPIResult<T>(request, response)

}
