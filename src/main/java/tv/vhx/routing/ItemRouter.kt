/*
 * Routes an item to a navigation target by checking the runtime type of the item inside its
 * ItemContext and calling the matching ItemFragmentFactory method. The router's screen is passed
 * on to the live event, collection and extra file builders. Items of any other type are reported
 * to AnalyticsClient and then thrown, so callers may pass only the handled kinds.
 */
package tv.vhx.routing

import com.vimeo.player.ott.models.video.OttVideo

import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.CollectionType
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.video.isLiveEventLatest
import tv.vhx.controllers.access.AccessController
import tv.vhx.navigation.NavigationOptions
import tv.vhx.navigation.NavigationTarget
import tv.vhx.ui.item.ItemContext

/**
 * The only state is the screen, fixed for each router instance.
 */
class ItemRouter(val screen: Screen) : Router<ItemContext<*>> {

    private val factory = ItemFragmentFactory

    @Suppress("UNCHECKED_CAST")
    override fun getTargetFor(
        source: ItemContext<*>,
        vararg options: NavigationOptions
    ): NavigationTarget {
        val item = source.item
        return when {
            item is OttVideo -> {
                // A video that is the latest of a live event, and that AccessController allows to
                // be watched, goes to the playback builder. That builder opens the player on TV
                // and the details screen elsewhere. All other videos open their details.
                if (item.isLiveEventLatest() && AccessController.canWatch(source)) {
                    factory.createPlaybackFragment(source as ItemContext<OttVideo>, *options)
                } else {
                    factory.createVideoFragment(source as ItemContext<OttVideo>, *options)
                }
            }
            item is LiveEvent -> {
                factory.createLiveEventFragment(source as ItemContext<LiveEvent>, screen, *options)
            }
            item is Collection -> {
                // Adding VIEW_MORE after the caller's options makes the factory pick the TV grid
                // with a slide animation, or the expanded mode on other devices. Other collection
                // types keep the caller's options, so they get the grid only when the caller asked
                // for it.
                when (item.type) {
                    // These collection types always open as a full list
                    CollectionType.CATEGORY,
                    CollectionType.GENERIC,
                    CollectionType.DYNAMIC,
                    null -> factory.createCollectionFragment(
                        source as ItemContext<Collection>,
                        screen,
                        *options,
                        NavigationOptions.VIEW_MORE
                    )
                    else -> {
                        factory.createCollectionFragment(source as ItemContext<Collection>, screen, *options)
                    }
                }
            }
            item is OTTProduct -> {
                factory.createProductFragment(source as ItemContext<OTTProduct>, *options)
            }
            item is ExtraFile -> {
                factory.createExtraFileFragment(source as ItemContext<ExtraFile>, screen)
            }
            else -> {
                // The exception is logged before it is thrown, so the failure is recorded even if
                // a caller catches it.
                val exception = Exception(
                    "Invalid item. The item must be a Video, Collection " +
                            "or Purchase, but received a ${item::class.java.simpleName} instead."
                )
                AnalyticsClient.logException(exception)

                throw exception
            }
        }
    }

}
