package tv.vhx

import okhttp3.OkHttpClient

/**
 * Idling resource hooks for UI tests; all of them are no-ops here.
 */
object EspressoIdlingResource {

    /**
     * Empty key matching the default arguments, so callers compile against the no-op hooks.
     */
    const val WEB_ACTIVITY = ""

    fun increment(resourceKey: String = "") = Unit

    fun decrement(resourceKey: String = "") = Unit

    fun registerHttpClient(name: String, client: OkHttpClient) = Unit
}
