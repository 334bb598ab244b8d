/*
 * Logs platform events to Firebase Analytics as bundles and drops video events. Firebase is
 * initialised when the integration is built. The tracking flag switches analytics collection. Each
 * bundle is logged under the string stored at its "name" key.
 */
package tv.vhx.api.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.analytics.models.AnalyticsVideoEvent

internal class FirebaseAnalyticsIntegration(context: Context) : AnalyticsIntegration<Bundle>() {
    private val applicationContext = context.applicationContext
    override var isTrackingEnabled: Boolean = super.isTrackingEnabled
        set(value) {
            firebaseAnalytics.setAnalyticsCollectionEnabled(value)
            field = value
        }

    /**
     * Fetched from FirebaseAnalytics.getInstance on each access rather than kept in a field.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() {
            return FirebaseAnalytics.getInstance(applicationContext)
        }

    init {
        FirebaseApp.initializeApp(applicationContext)
    }

    override fun parseVideoEvent(videoEvent: AnalyticsVideoEvent): List<Bundle> {
        return emptyList()
    }

    override fun parsePlatformEvent(platformEvent: AnalyticsPlatformEvent): List<Bundle> {
        return listOf(parseToBundle(platformEvent))
    }

    override fun track(parsedEvents: List<Bundle>) {
        parsedEvents.forEach { bundle ->
            val name = bundle.getString("name") ?: return@forEach

            // Bundles that have no "name" string were skipped above, so every logged event has a
            // name.
            firebaseAnalytics.logEvent(name, bundle)
        }
    }
}
