/*
 * Holds one analytics event as a mutable record whose JSON keys come from the Gson @SerializedName
 * annotations, so screenName goes out as "view" and id, having no annotation, keeps its own name.
 * The @Transient fields, from vxView through itemsTotal, become JVM transient and so are left out
 * of Gson output; they carry item and context details only in memory. Every parameter has a
 * default, so an event can be built empty and filled in later.
 */
package tv.vhx.api.analytics.models

import com.google.gson.annotations.SerializedName
import tv.vhx.api.analytics.AnalyticsItemType
import tv.vhx.ui.item.ContextParent

/**
 * Data-class equals, hashCode and copy use every constructor property, including the transient
 * ones, so two events with the same JSON can still compare unequal.
 */
data class AnalyticsPlatformEvent(
    override var id: Long = 0,

    @SerializedName("timestamp")
    override var timestamp: Long = 0,

    @SerializedName("name")
    override var name: String = "",

    @SerializedName("type")
    override var type: String = "",

    @SerializedName("platform_id")
    override var platformId: Int = 0,

    @SerializedName("user_id")
    override var userId: String? = null,

    @SerializedName("user_email")
    override var userEmail: String? = null,

    @SerializedName("device_id")
    override var deviceId: String = "",

    @SerializedName("session_id")
    override var sessionId: String = "",

    @SerializedName("device")
    override var device: String = "",

    @SerializedName("platform")
    override var platform: String = "",

    @SerializedName("platform_version")
    override var platformVersion: String = "",

    @SerializedName("view")
    var screenName: String? = null,

    @SerializedName("product_id")
    override var productId: Long? = null,

    @SerializedName("site_id")
    override var siteId: Long? = null,

    @SerializedName("video_id")
    override var videoId: Long? = null,

    @SerializedName("video_title")
    override var videoTitle: String? = null,

    @SerializedName("collection_id")
    override var collectionId: Long? = null,

    @SerializedName("collection_title")
    override var collectionTitle: String? = null,

    @SerializedName("search_query")
    var searchQuery: String? = null,

    @Transient
    var vxView: String? = null,

    @Transient
    var itemId: Long? = null,

    @Transient
    var itemType: AnalyticsItemType? = null,

    @Transient
    var contextParent: ContextParent? = null,

    @Transient
    var itemIndex: Int? = null,

    @Transient
    var itemsTotal: Int? = null
) : AnalyticsEvent
