/*
 * Wraps a failed call's request, error body and raw response, and turns them into a log line, a
 * URL text or a message.
 */
package tv.vhx.api.legacy.retrofit

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import tv.vhx.extension.getValueOrEmpty

@Suppress("MemberVisibilityCanBePrivate", "Deprecation")
class RetrofitError(
    val request: Request?,
    private val body: ResponseBody? = null,
    val response: Response? = null
) {

    fun printStackTrace() {
        Log.d("LegacyRetrofitError", getMessage())
    }

    fun getUrl(): String {
        // Falls back to the text "no url" when there is no request.
        return request?.url?.toString() ?: "no url"
    }

    fun getMessage(): String {
        // A null response is written as the literal text null.
        return request?.toString().getValueOrEmpty() + "\n" + response?.toString()
    }
}
