// Stand-in for eightbitlab's BlurView library (eightbitlab.com.blurview.RenderScriptBlur), which no
// registry serves; written from the app's BlurView.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * The blur a blur view uses by default. RenderScript is not available here, so the stand-in does a
 * box blur on the CPU: each pixel becomes the average of its neighbours within the radius, first
 * along the rows, then along the columns.
 */
class RenderScriptBlur(context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val radius = blurRadius.roundToInt()
        // Radii below 0.5 return the bitmap as is, with no cap; RenderScript's blur intrinsic
        // throws outside 0 < r <= 25.
        if (radius < 1) return bitmap

        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val rowsBlurred = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) {
            blurLine(pixels, rowsBlurred, y * width, 1, width, radius)
        }
        for (x in 0 until width) {
            blurLine(rowsBlurred, pixels, x, width, height, radius)
        }

        val target = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        target.setPixels(pixels, 0, width, 0, 0, width, height)
        return target
    }

    /**
     * Averages one row or column of [length] pixels, starting at [start], [step] apart; pixels past
     * the edges count as the edge pixel.
     */
    private fun blurLine(source: IntArray, target: IntArray, start: Int, step: Int, length: Int, radius: Int) {
        val window = 2 * radius + 1
        for (i in 0 until length) {
            var alpha = 0
            var red = 0
            var green = 0
            var blue = 0
            for (offset in -radius..radius) {
                val pixel = source[start + step * (i + offset).coerceIn(0, length - 1)]
                alpha += pixel ushr 24
                red += (pixel shr 16) and 0xFF
                green += (pixel shr 8) and 0xFF
                blue += pixel and 0xFF
            }
            target[start + step * i] =
                ((alpha / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
        }
    }
}
