// Stand-in for the Appboy (Braze) SDK's com.appboy.Appboy, which no registry serves; written from the
// app's SegmentAnalyticsIntegration.
package com.appboy

import android.content.Context

/**
 * The Appboy messaging client, one per app. The stand-in keeps the push token it is given and
 * sends nothing anywhere.
 */
class Appboy private constructor() {

    private var pushToken: String? = null

    /**
     * Registers this device for Appboy push messages under [token].
     */
    fun registerAppboyPushMessages(token: String) {
        pushToken = token
    }

    companion object {
        private val instance = Appboy()

        @JvmStatic
        fun getInstance(context: Context): Appboy = instance
    }
}
