/*
 * Shares an item by resolving the context to an Activity and passing it, with the item, to a new
 * ShareIntentBuilder method chosen by the item's runtime type. If the context yields no Activity,
 * nothing is shared and a ClassCastException naming the context's class is logged instead.
 */
package tv.vhx.controllers

import android.app.Activity
import android.content.Context

import com.vimeo.player.ott.models.Item

import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.live.LiveEventVideo
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.video.Video
import tv.vhx.extension.getAsActivity
import tv.vhx.util.share.ShareIntentBuilder

class ShareController(val context: Context) {

    @Suppress("FoldInitializerAndIfToElvis")
    fun share(item: Item) {
        val activity = context.getAsActivity()

        if (activity != null) {
            // Branches are tested top to bottom, so a LiveEventVideo shares its live event before
            // any later branch is tried; items of other types do nothing.
            when (item) {
                is LiveEventVideo -> ShareIntentBuilder().buildForLiveEvent(activity, item.liveEvent)
                is Video -> ShareIntentBuilder().buildForVideo(activity, item)
                is Collection -> ShareIntentBuilder().buildForCollection(activity, item)
                is OTTProduct -> ShareIntentBuilder().buildForProduct(activity, item)
                is LiveEvent -> ShareIntentBuilder().buildForLiveEvent(activity, item)
                else -> {}
            }
        } else {
            AnalyticsClient.logException(
                ClassCastException("${context.javaClass} cannot be cast to android.app.Activity")
            )
        }
    }
}
