/*
 * Adapts Retrofit's Callback into success and failure hooks: a successful response goes to success
 * with its parsed body and raw response, while an unsuccessful or thrown call reaches failure as a
 * RetrofitError.
 */
package tv.vhx.api.legacy.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
abstract class LegacyCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        if (response != null && response.isSuccessful) {
            success(response.body(), response.raw())
        } else {
            failure(RetrofitError(call?.request(), response?.errorBody(), response?.raw()))
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable) {
        // Transport failures carry only the request; the throwable is not passed on.
        this.failure(RetrofitError(call?.request(), null, null))
    }

    abstract fun success(result: T?, response: okhttp3.Response)

    abstract fun failure(error: RetrofitError)

}
