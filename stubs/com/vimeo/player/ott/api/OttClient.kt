// Stand-in for the vendor player SDK's com.vimeo.player.ott.api.OttClient, written from the app's
// callers in Preferences.
package com.vimeo.player.ott.api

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
