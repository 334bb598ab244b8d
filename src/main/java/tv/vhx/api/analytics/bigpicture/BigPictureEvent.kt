package tv.vhx.api.analytics.bigpicture

import tv.vhx.api.analytics.AnalyticsItemType
import tv.vhx.api.analytics.Screen
import tv.vhx.video.playback.preferences.PlaybackSpeed

/**
 * The "big picture" events: what the user did in the app beyond the platform events, sent through
 * AnalyticsClient.sendEvent. eventName is the name the event is reported under; the "vx_" prefix
 * keeps it apart from the platform event names.
 */
sealed class BigPictureEvent(val eventName: String) {

    /**
     * A video download began from the collection with id parentId.
     */
    data class VideoDownloadStarted(val parentId: Long, val videoId: Long) :
        BigPictureEvent("vx_video_download_started")

    /**
     * A purchase attempt ended. amount is the price in the currency's minor units; error is null
     * when the purchase went through.
     */
    data class TransactionCompleted(
        val amount: Long,
        val currency: String,
        val productId: Long,
        val error: VxPaymentError?,
        val successful: Boolean
    ) : BigPictureEvent("vx_transaction_completed")

    /**
     * The user turned a setting on or off.
     */
    data class SettingUpdated(val setting: VxSettingName, val value: Boolean) :
        BigPictureEvent("vx_setting_updated")

    /**
     * The user chose another playback speed.
     */
    data class VideoSpeedAdjusted(val speed: PlaybackSpeed) : BigPictureEvent("vx_video_speed_adjusted")

    /**
     * The user picked an item from a collection row. The sequence number is the item's position
     * in the row, when known.
     */
    data class CollectionItemSelected(
        val isFeatured: Boolean,
        val collectionPublicId: Long,
        val collectionType: VxCollectionType,
        val eventEntityId: Long,
        val eventEntitySequenceNumber: Int?,
        val eventCollectionItemsTotal: Int?,
        val eventEntityType: AnalyticsItemType,
        val screen: Screen
    ) : BigPictureEvent("vx_collection_item_selected")

    /**
     * A search came back: time is how long it took in milliseconds, resultsCount how many items it
     * found.
     */
    data class Search(
        val time: Long,
        val queryType: VxQueryType,
        val resultsCount: Int,
        val query: String
    ) : BigPictureEvent("vx_search")
}
