package tv.vhx.util.share

import android.app.Activity
import android.content.Intent
import com.vimeo.player.ott.models.Item
import tv.vhx.R
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.video.Video
import tv.vhx.util.Branded

/**
 * Builds the text share of an item (its title and page link) and starts the system chooser with
 * it from the given activity.
 */
class ShareIntentBuilder {

    fun buildForVideo(activity: Activity, video: Video) = share(activity, video)

    fun buildForCollection(activity: Activity, collection: Collection) = share(activity, collection)

    fun buildForProduct(activity: Activity, product: OTTProduct) = share(activity, product)

    /**
     * A live video whose event is unknown has nothing to share, so a null event does nothing.
     */
    fun buildForLiveEvent(activity: Activity, liveEvent: LiveEvent?) {
        liveEvent?.let { share(activity, it) }
    }

    private fun share(activity: Activity, item: Item) {
        val title = item.title.orEmpty()
        // A blank title and a null page URL are left out. For example, a title and a URL give two
        // lines; with neither, the text is empty.
        val text = listOfNotNull(title.takeIf { it.isNotBlank() }, item.pageUrl).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser shows every time, even when one app could handle the text. Its title names
        // the app.
        activity.startActivity(
            Intent.createChooser(intent, activity.getString(R.string.general_share_chooser_title_text, Branded.appName))
        )
    }
}
