// Stand-in for the vendor player SDK's com.vimeo.player.ott.api.OttClient, written from the app's
// callers in Preferences.
package com.vimeo.player.ott.api

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The SDK's one client of the OTT API. It keeps what the app hands it: where the API is, how to
 * authorise, and who the user is.
 */
class OttClient private constructor() {

    private var accessTokenProvider: () -> String? = { null }
    private var siteId = ""
    private var baseUrl = ""
    private var apiService: OttApiService? = null
    private var xOttHeader = ""

    var userAgent: String? = null

    /**
     * The signed-in customer's id, or null when nobody is signed in.
     */
    var ottUserId: String? = null

    /**
     * The body of [path] on the API, asked for with the current token; it blocks, and throws when
     * the request fails.
     */
    fun get(path: String): String {
        val request = Request.Builder().url(baseUrl + path)
            .apply { accessTokenProvider()?.let { header("Authorization", "Bearer $it") } }
            .build()
        return OkHttpClient().newCall(request).execute().use { response ->
            check(response.isSuccessful) { "${response.code} for $path" }
            response.body!!.string()
        }
    }

    companion object {
        private val instance = OttClient()

        /**
         * Points the client at a site's API. May be called again whenever the tokens change;
         * [accessTokenProvider] is asked for the token at each request.
         */
        fun init(
            accessTokenProvider: () -> String?,
            siteId: String,
            baseUrl: String,
            apiService: OttApiService,
            xOttHeader: String
        ) {
            instance.accessTokenProvider = accessTokenProvider
            instance.siteId = siteId
            instance.baseUrl = baseUrl
            instance.apiService = apiService
            instance.xOttHeader = xOttHeader
        }

        fun getInstance(): OttClient = instance
    }
}
