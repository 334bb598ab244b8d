/*
 * Keeps an ImageView's image top-aligned and horizontally centred by recomputing its image matrix
 * on every layout change. Matrix.scale reads back the current X scale, so the matrix is only
 * rebuilt when the needed scale changes.
 */
package tv.vhx.extension

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import tv.vhx.api.analytics.AnalyticsClient

fun ImageView.scaleTopCenter() {
    scaleType = ImageView.ScaleType.MATRIX
    addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        try {
            synchronized(this) {
                // Width-fit scale; it fills the view horizontally.
                val widthScale = measuredWidth.toFloat() / drawable.intrinsicWidth
                var scale = measuredHeight.toFloat() / drawable.intrinsicHeight
                // View 1000x500 with drawable 500x500: the width scale is 2 and the height scale
                // 1, so 2 wins. View 400x1000 with drawable 200x200: the height scale of 5 wins,
                // and the image overflows sideways.
                if (scale <= 1 || widthScale > scale) {
                    scale = widthScale
                }

                if (imageMatrix.scale != scale) {
                    imageMatrix = imageMatrix.apply {
                        reset()
                        postScale(scale, scale)
                        // Centres horizontally, a negative offset when the image is wider; in the
                        // 400-wide example (400 - 1000) / 2 = -300 crops 300px from each side.
                        postTranslate(
                            (measuredWidth - scale * drawable.intrinsicWidth) / 2f,
                            0f
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here, such as a missing drawable, are reported rather than thrown out of
            // layout.
            AnalyticsClient.logException(e)
        }
    }
}

val Matrix.scale: Float
    get() {
        val matrixValues = FloatArray(9)
        getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }
