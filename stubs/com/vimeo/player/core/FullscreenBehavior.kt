// Stand-in for the vendor player SDK's com.vimeo.player.core.FullscreenBehavior, written from the
// app's VHXFullscreenBehavior.
package com.vimeo.player.core

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * How the player goes in and out of fullscreen in the activity it plays in.
 */
abstract class FullscreenBehavior {

    private var ownerActivity = WeakReference<Activity>(null)

    abstract fun isFullscreen(): Boolean

    abstract fun enterFullscreen()

    abstract fun exitFullscreen()

    /**
     * The activity the player plays in, or null when it has none or that activity is gone.
     */
    fun getOwnerActivity(): Activity? = ownerActivity.get()

    /**
     * Tells the behaviour which activity the player plays in. It is held weakly, so the behaviour
     * never keeps a finished activity alive.
     */
    fun setOwnerActivity(activity: Activity?) {
        ownerActivity = WeakReference(activity)
    }

    /**
     * Told the new state each time a change has taken effect.
     */
    var onFullscreenChanged: ((fullscreen: Boolean) -> Unit)? = null

    /**
     * Called by the subclass once a change has taken effect; [fullscreen] is the new state.
     */
    fun finishedFullscreenTransition(fullscreen: Boolean) {
        onFullscreenChanged?.invoke(fullscreen)
    }
}
