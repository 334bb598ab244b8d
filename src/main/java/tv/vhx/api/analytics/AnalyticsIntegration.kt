package tv.vhx.api.analytics

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import tv.vhx.api.analytics.models.AnalyticsEvent
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.analytics.models.AnalyticsVideoEvent
import tv.vhx.billing.BillingProduct
import tv.vhx.util.SiteConfiguration

/**
 * One analytics backend. AnalyticsClient hands every event to [send]; the integration turns it
 * into its own event type T with parseVideoEvent or parsePlatformEvent and delivers the results in
 * [track].
 */
abstract class AnalyticsIntegration<T> {

    /**
     * While false, [send] drops every event. Integrations override it to switch their SDK too.
     */
    open var isTrackingEnabled: Boolean = true

    /**
     * Event fields (by their serialized names) left out of [parseToMap].
     */
    open val fieldsToExclude: List<String> = emptyList()

    /**
     * Event names this integration never receives.
     */
    open val eventsToExclude: List<String> = emptyList()

    /**
     * The store product the user last tapped, for purchase events.
     */
    var lastTappedInApp: BillingProduct? = null

    /**
     * How the last tapped product is being bought.
     */
    var purchaseContext: PurchaseContext? = null

    /**
     * One app event can become several backend events, or none through an empty list.
     */
    abstract fun parseVideoEvent(videoEvent: AnalyticsVideoEvent): List<T>

    abstract fun parsePlatformEvent(platformEvent: AnalyticsPlatformEvent): List<T>

    /**
     * Called on every sent event that passes the checks, with an empty list for events of other
     * kinds.
     */
    abstract fun track(parsedEvents: List<T>)

    /**
     * Parses the event by its kind and tracks what comes out, unless tracking is off or the event
     * is excluded.
     */
    fun send(event: AnalyticsEvent) {
        // Excluded names are dropped before parsing, so the parse functions never see them.
        if (!isTrackingEnabled || event.name in eventsToExclude) return

        val parsedEvents = when (event) {
            is AnalyticsVideoEvent -> parseVideoEvent(event)
            is AnalyticsPlatformEvent -> parsePlatformEvent(event)
            else -> emptyList()
        }
        track(parsedEvents)
    }

    open fun identify(userId: String, ssoId: String?, email: String, name: String) {}

    open fun reset() {}

    open fun registerPushToken(token: String) {}

    open fun updateSettings(siteConfiguration: SiteConfiguration) {}

    /**
     * The event's serialized fields keyed by their JSON names ("name", "view", "product_id", ...),
     * without null fields, transient fields and [fieldsToExclude]. Whole numbers come out as Long,
     * others as Double.
     */
    fun AnalyticsEvent.parseToMap(): Map<String, Any?> =
        gson.toJsonTree(this).asJsonObject.entrySet()
            .filter { (key, value) -> key !in fieldsToExclude && value.isJsonPrimitive }
            .associate { (key, value) -> key to value.asJsonPrimitive.toValue() }

    /**
     * The platform event as a Bundle holding the same entries as [parseToMap].
     */
    fun parseToBundle(platformEvent: AnalyticsPlatformEvent): Bundle = Bundle().apply {
        // For example, 12L goes in with putLong, 1.5 with putDouble and true with putBoolean.
        // Anything else goes in as its string.
        platformEvent.parseToMap().forEach { (key, value) ->
            when (value) {
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value?.toString())
            }
        }
    }

    private fun JsonPrimitive.toValue(): Any = when {
        isBoolean -> asBoolean
        // An integral number like 12 gives 12L. Both 1.5 and a double 3.0 (written "3.0") give a
        // Double.
        isNumber -> asString.toLongOrNull() ?: asDouble
        else -> asString
    }

    private companion object {
        /**
         * A plain Gson, without RestClient's adapters; it leaves out null fields by default.
         */
        val gson = Gson()
    }
}
