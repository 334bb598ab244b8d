// Stand-in for Segment's Appboy destination (com.segment.analytics.android.integrations.appboy),
// which is not served for the Appboy SDK it needs; written from the app's
// SegmentAnalyticsIntegration. It plugs into the real Segment client.
package com.segment.analytics.android.integrations.appboy

import com.appboy.Appboy
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

/**
 * The Segment destination that hands events to Appboy. The stand-in passes nothing on; it only
 * makes the Appboy client available to `Analytics.onIntegrationReady("Appboy")`.
 */
class AppboyIntegration private constructor(private val appboy: Appboy) : Integration<Appboy>() {

    override fun getUnderlyingInstance(): Appboy = appboy

    companion object {
        /**
         * Builds the destination when Segment's settings name it under the key "Appboy".
         */
        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            // Settings are ignored here, unlike the real destination, which configures Appboy from
            // them.
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> =
                AppboyIntegration(Appboy.getInstance(analytics.application))

            override fun key(): String = "Appboy"
        }
    }
}
