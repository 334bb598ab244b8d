/*
 * Builds a fresh OkHttpClient on every read of client. EnableTls12 may adjust the builder first,
 * and any exception is rethrown wrapped in RuntimeException.
 */
package tv.vhx.util.imaging

import com.vimeo.player.ott.tls.EnableTls12
import okhttp3.OkHttpClient

object Tls12OkHttpClient {
    val client: OkHttpClient
        get() {
            try
            {
                val builder = OkHttpClient.Builder()
                EnableTls12.onPreApi22(builder)
                return builder.build()
            }
            catch (exc: Exception)
            {
                throw RuntimeException(exc);
            }
        }
}
