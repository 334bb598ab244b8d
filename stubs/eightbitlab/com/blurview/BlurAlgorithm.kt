// Stand-in for eightbitlab's BlurView library (eightbitlab.com.blurview.BlurAlgorithm), which no
// registry serves; written from the app's BlurView.
package eightbitlab.com.blurview

import android.graphics.Bitmap

/**
 * A way of blurring the picture behind a blur view.
 */
interface BlurAlgorithm {

    /**
     * Returns [bitmap] blurred by [blurRadius] pixels; it may be the same bitmap, changed in place.
     */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap
}
