// Stand-in for Segment's AppsFlyer destination (com.segment.analytics.android.integrations.appsflyer),
// which no registry serves; written from the app's SegmentAnalyticsIntegration. It plugs into the
// real Segment client.
package com.segment.analytics.android.integrations.appsflyer

import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

/**
 * The Segment destination that hands events to AppsFlyer. The stand-in passes nothing on.
 */
class AppsflyerIntegration private constructor() : Integration<Void>() {

    companion object {
        /**
         * Builds the destination when Segment's settings name it under the key "AppsFlyer".
         */
        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            // Ignores settings; the real destination reads its dev key there.
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> = AppsflyerIntegration()

            override fun key(): String = "AppsFlyer"
        }
    }
}
