/*
 * Builds the navigation target for a tapped item by choosing a screen from the device type and the
 * navigation options. Each create method switches on Device.type: TV devices get TV details, grid
 * or playback fragments, and other devices get the phone-style details fragments. On TV, the
 * VIEW_MORE option swaps the details screen for a paged grid of the item's contents. Most builders
 * wrap the fragment with toNavigationTarget and a tag made only from the parent and item ids.
 */
package tv.vhx.routing

import androidx.fragment.app.Fragment

import com.vimeo.player.ott.models.video.OttVideo

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.CollectionType
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.collection.CollectionDetailsFragment
import tv.vhx.controllers.ExtraFileController
import tv.vhx.navigation.NavigationAnimation
import tv.vhx.navigation.NavigationOptions
import tv.vhx.navigation.NavigationTarget
import tv.vhx.navigation.toNavigationTarget
import tv.vhx.tv.details.TvItemDetailsFragment
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.tv.itemsgrid.TvItemsGridFragment
import tv.vhx.tv.player.TvPlaybackFragment
import tv.vhx.tvod.TvodDetailsFragment
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Device
import tv.vhx.video.VideoDetailsFragment

/**
 * Holds no state. ItemRouter keeps a reference to it and calls one create method per navigation.
 */
internal object ItemFragmentFactory {

    fun createVideoFragment(
        itemContext: ItemContext<OttVideo>,
        vararg navigationOptions: NavigationOptions
    ): NavigationTarget {
        // On TV the whole ItemContext is passed on and the navigation options are dropped. Other
        // devices get only the item id and parent, plus the options.
        val fragment: Fragment = when (Device.type) {
            Device.Type.TV -> TvItemDetailsFragment.newInstance(itemContext)
            else -> VideoDetailsFragment.newInstance(
                itemContext.item.id,
                itemContext.parent,
                *navigationOptions
            )
        }

        return fragment.toNavigationTarget(getFragmentTag(itemContext))
    }

    fun createPlaybackFragment(
        itemContext: ItemContext<OttVideo>,
        vararg navigationOptions: NavigationOptions
    ): NavigationTarget {
        // On TV a video opens straight into the player. Its tag is the bare video id, not the
        // parent/item tag, so it differs from the details screen tag for the same video. Other
        // devices fall back to the details screen.
        return when (Device.type) {
            Device.Type.TV -> {
                TvPlaybackFragment(
                    videoId = itemContext.item.id,
                    parent = itemContext.parent
                ).toNavigationTarget(itemContext.item.id.toString())
            }
            else -> createVideoFragment(itemContext, *navigationOptions)
        }
    }

    fun createLiveEventFragment(
        itemContext: ItemContext<LiveEvent>,
        screen: Screen,
        vararg navigationOptions: NavigationOptions
    ): NavigationTarget {
        val fragment: Fragment = when (Device.type) {
            Device.Type.TV -> {
                // With VIEW_MORE on TV, the screen is a grid titled with the past events string
                // instead of the details screen.
                if (navigationOptions.contains(NavigationOptions.VIEW_MORE)) {
                    TvItemsGridFragment.newInstance(
                        itemContext,
                        VHXApplication.getString(R.string.item_details_tabs_past_events_text),
                        screen,
                        if (itemContext.item.latestVideo?.id != null) {
                            // A live event whose latest video has an id lists its past events.
                            // Without one, the grid shows up-next content for the event within its
                            // parent.
                            ItemsPagingSourceFactory.ContentType.PastLiveEvents(itemContext.item.id)
                        } else {
                            ItemsPagingSourceFactory.ContentType.UpNext(
                                itemContext.item.id,
                                itemContext.parent
                            )
                        }
                    )
                } else {
                    TvItemDetailsFragment.newInstance(itemContext)
                }
            }
            else -> {
                // Outside TV the options are ignored, and the live-event variant of the video
                // details screen is used.
                VideoDetailsFragment.newInstanceForLiveEvent(itemContext.item.id, itemContext.parent)
            }
        }

        return fragment.toNavigationTarget(getFragmentTag(itemContext))
    }

    fun createCollectionFragment(
        itemContext: ItemContext<Collection>,
        screen: Screen,
        vararg navigationOptions: NavigationOptions
    ): NavigationTarget {
        // On non-TV devices, VIEW_MORE does not switch screens. It is passed as a boolean to the
        // collection details screen.
        val fragment: Fragment = when (Device.type) {
            Device.Type.TV -> {
                if (navigationOptions.contains(NavigationOptions.VIEW_MORE)) {
                    // Negative ids mark the built-in library sections
                    val title = when {
                        // Grid titles: ids -2, -1 and -3 each map to a fixed string resource. A
                        // MOVIE collection gets the generic videos heading, and any other
                        // collection shows its own title.
                        itemContext.item.id == -2L -> VHXApplication.getString(
                            R.string.general_section_my_list_text
                        )
                        itemContext.item.id == -1L -> VHXApplication.getString(
                            R.string.general_section_resume_watching_text
                        )
                        itemContext.item.id == -3L -> VHXApplication.getString(
                            R.string.library_tabs_purchases_title_text
                        )
                        itemContext.item.type == CollectionType.MOVIE -> VHXApplication.getString(
                            R.string.general_item_detail_videos_section_title_text
                        )
                        else -> itemContext.item.title
                    }

                    TvItemsGridFragment.newInstance(
                        itemContext,
                        title,
                        screen,
                        ItemsPagingSourceFactory.ContentType.Collection(itemContext.item.id)
                    )
                } else {
                    TvItemDetailsFragment.newInstance(itemContext)
                }
            }
            else -> CollectionDetailsFragment.newInstance(
                itemContext.item,
                navigationOptions.contains(NavigationOptions.VIEW_MORE)
            )
        }

        // Only a VIEW_MORE navigation gets the Slide animation. Otherwise null is passed on as the
        // animation.
        val animation = if (navigationOptions.contains(NavigationOptions.VIEW_MORE)) {
            NavigationAnimation.Slide
        } else {
            null
        }

        return fragment.toNavigationTarget(getFragmentTag(itemContext), animation)
    }

    fun createProductFragment(
        itemContext: ItemContext<OTTProduct>,
        vararg navigationOptions: NavigationOptions
    ): NavigationTarget {
        val fragment: Fragment = when (Device.type) {
            Device.Type.TV -> {
                if (navigationOptions.contains(NavigationOptions.VIEW_MORE)) {
                    // Product grids use the what's-included title and always report Screen.NONE,
                    // since this method takes no screen parameter.
                    TvItemsGridFragment.newInstance(
                        itemContext,
                        VHXApplication.getString(
                            R.string.product_whats_included_text
                        ),
                        Screen.NONE,
                        ItemsPagingSourceFactory.ContentType.Product(itemContext.item.id)
                    )
                } else {
                    TvItemDetailsFragment.newInstance(itemContext)
                }
            }
            else -> {
                // Non-TV devices show the TVOD details screen and ignore the options.
                TvodDetailsFragment.newInstance(itemContext.item)
            }
        }

        return fragment.toNavigationTarget(getFragmentTag(itemContext))
    }

    fun createExtraFileFragment(
        itemContext: ItemContext<ExtraFile>,
        screen: Screen
    ): NavigationTarget {
        // Extra files skip the device switch and the tag helper. The controller built with the
        // screen produces the target itself.
        return ExtraFileController(screen).open(itemContext)
    }

    private fun getFragmentTag(itemContext: ItemContext<*>): String {
        // Example: item 42 with no parent gives "parent:null_item:42", because Kotlin writes a
        // null id into the template as the text null.
        return "parent:${itemContext.parent?.id}_item:${itemContext.item.id}"
    }
}
