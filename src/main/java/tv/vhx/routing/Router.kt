package tv.vhx.routing

import tv.vhx.navigation.NavigationOptions
import tv.vhx.navigation.NavigationTarget

/**
 * Picks the navigation target for a source, such as an item and its parent.
 */
interface Router<T> {
    /**
     * The options change the pick; for example, VIEW_MORE opens a parent's full list instead of
     * its details.
     */
    fun getTargetFor(source: T, vararg options: NavigationOptions): NavigationTarget
}
