/*
 * Describes the fields every analytics event carries and rebuilds a concrete event from a plain
 * map, choosing its class by the map's type entry.
 */
package tv.vhx.api.analytics.models

import com.google.gson.Gson

interface AnalyticsEvent {
    var name: String
    var productId: Long?
    var videoId: Long?
    var videoTitle: String?
    var collectionId: Long?
    var collectionTitle: String?
    var siteId: Long?
    var platformVersion: String
    var platformId: Int
    var platform: String
    var deviceId: String
    var device: String
    var timestamp: Long
    var sessionId: String
    var id: Long
    var type: String
    var userEmail: String?
    var userId: String?

    companion object {
        const val PROPERTY_VIEW_KEY = "view"
        const val PROPERTY_SECONDS_KEY = "seconds"
        const val PROPERTY_PRODUCT_ID_KEY = "product_id"
        const val PROPERTY_NAME_KEY = "name"

        fun fromMap(mapSource: Map<String, Any>): AnalyticsEvent? {
            val gson = Gson()
            // Round-tripping through JSON lets Gson bind the map's entries onto the chosen event
            // class.
            val json = gson.toJson(mapSource)

            // A type of "video" or "platform" picks the class; any other value, or no type key,
            // returns null.
            return when (mapSource["type"]) {
                "video" -> gson.fromJson(json, AnalyticsVideoEvent::class.java)
                "platform" -> gson.fromJson(json, AnalyticsPlatformEvent::class.java)
                else -> null
            }
        }
    }
}
