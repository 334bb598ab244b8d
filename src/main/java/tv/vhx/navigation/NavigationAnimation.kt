package tv.vhx.navigation

import androidx.annotation.AnimRes
import tv.vhx.R

/**
 * The fragment animations of a navigation: the new screen's enter, the old screen's exit, and the
 * reverse pair for back.
 */
sealed class NavigationAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
) {
    /**
     * Back uses the same pair as forward, so both directions slide in from the left.
     */
    object Slide : NavigationAnimation(
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right,
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )

    /**
     * The animation toNavigationTarget uses when none is given.
     */
    object Fade : NavigationAnimation(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
}
