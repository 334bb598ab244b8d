package tv.vhx.navigation

/**
 * Flags that change which screen a router picks for an item.
 */
enum class NavigationOptions {
    /**
     * Opens the full list of a parent instead of its details.
     */
    VIEW_MORE
}
