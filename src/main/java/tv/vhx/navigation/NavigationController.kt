package tv.vhx.navigation

/**
 * A screen host that can show a navigation target, such as the TV home.
 */
interface NavigationController {

    /**
     * Shows the target above the current screen; back returns to the current screen.
     */
    fun navigateTo(target: NavigationTarget)
}
