package tv.vhx.navigation

/**
 * Where a navigation goes.
 */
sealed class NavigationTarget {

    /**
     * A fragment screen, added under tag with the given animation.
     */
    class Fragment(
        val fragment: androidx.fragment.app.Fragment,
        val tag: String? = null,
        val animation: NavigationAnimation? = null
    ) : NavigationTarget()
}

/**
 * Wraps this fragment as a target; without an animation the screen fades in.
 */
fun androidx.fragment.app.Fragment.toNavigationTarget(
    tag: String,
    animation: NavigationAnimation? = null
): NavigationTarget = NavigationTarget.Fragment(this, tag, animation ?: NavigationAnimation.Fade)
