package tv.vhx.util.download

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar

/**
 * On a dark background the default track is hard to see, so the bar is drawn in white over a
 * faint white track.
 */
fun ProgressBar.enforceProgressIsVisible() {
    progressTintList = ColorStateList.valueOf(Color.WHITE)
    // Alpha 0x4D is 77 of 255, so the track is about 30% opaque white.
    progressBackgroundTintList = ColorStateList.valueOf(Color.argb(0x4D, 0xFF, 0xFF, 0xFF))
}
