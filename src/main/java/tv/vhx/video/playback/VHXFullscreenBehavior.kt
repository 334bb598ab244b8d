/*
 * Switches the owning activity in and out of fullscreen video, as required by the player's
 * FullscreenBehavior contract. Each transition is posted to the activity's decor view. When it
 * runs, it sets the orientation and the system UI flags, updates the field that isFullscreen
 * reads, and reports completion through finishedFullscreenTransition. With no owner activity, a
 * transition does nothing, so the field stays as it was and no callback is made.
 */
package tv.vhx.video.playback

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import com.vimeo.player.core.FullscreenBehavior
import tv.vhx.util.Device
import tv.vhx.util.ui.theme.ThemeManager

class VHXFullscreenBehavior(private var fullscreen: Boolean = false): FullscreenBehavior() {

    companion object {
        /**
         * .let binds tighter than or, so it applies only to the last flag, but the combined value
         * is the same. Immersive sticky is added only from KitKat on.
         */
        private val SYSTEM_UI_FULLSCREEN_FLAGS = 0    or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE         or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN      or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION        or
                View.SYSTEM_UI_FLAG_FULLSCREEN
                                               .let {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { it or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY } else { it }
                                               }

        /**
         * Adds the theme's status bar flags to the fixed fullscreen set.
         */
        fun getSystemUiFullscreenFlags(context: Context): Int {
            val systemBarFlags = ThemeManager.getThemeStatusBarFlags(context)
            return SYSTEM_UI_FULLSCREEN_FLAGS or systemBarFlags
        }
    }

    /**
     * Starts from the constructor value and changes only when a posted transition runs, so right
     * after enterFullscreen it can still report false.
     */
    override fun isFullscreen(): Boolean { return fullscreen }

    override fun enterFullscreen() {
        getOwnerActivity()?.let { activity ->
            activity.window.decorView.post {
                activity.apply {
                    // Locks the screen to sensor landscape, then applies the combined fullscreen
                    // flags.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    window.decorView.systemUiVisibility = getSystemUiFullscreenFlags(activity)
                }
                fullscreen = true
                finishedFullscreenTransition(true)
            }
        }
    }

    override fun exitFullscreen() {
        getOwnerActivity()?.let { activity ->
            activity.window.decorView.post {
                activity.apply {
                    // Phones return to portrait, and other devices release the orientation lock.
                    requestedOrientation = if (Device.type == Device.Type.PHONE) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    // Keeps the theme's status bar flags and a stable layout, and drops the hide
                    // and immersive flags.
                    window.decorView.systemUiVisibility = ThemeManager.getThemeStatusBarFlags(activity) or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                fullscreen = false
                finishedFullscreenTransition(false)
            }
        }
    }
}
