/*
 * Keeps a view's horizontal margins clear of display cutouts. The left and right margins are
 * captured once when the listener is built, with 0 used when the view has no MarginLayoutParams.
 * On each inset pass, each side gets the larger of its captured margin and the cutout's safe
 * inset. Without a cutout, the captured margins are restored. In symmetric mode, both sides take
 * the larger of the two values.
 */
package tv.vhx.util.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max
import kotlin.ranges.coerceAtLeast
import tv.vhx.extension.setMargins

class ViewCutoutInsetListener(view: View, private val useSymmetricMargins: Boolean = true) : OnApplyWindowInsetsListener {

    private val defaultMarginLeft: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    private val defaultMarginRight: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        applyCutoutInset(view, insets.displayCutout)

        return insets
    }

    private fun applyCutoutInset(view: View, cutout: DisplayCutoutCompat?) {
        // The != false check is true for a null cutout, null bounding rects or an empty list, and
        // each of these restores the captured margins.
        if (cutout?.boundingRects?.isEmpty() != false) {
            view.setMargins(left = defaultMarginLeft, right = defaultMarginRight)
            return
        }

        // Apply the default layout margins, if any
        val leftMargin = defaultMarginLeft.coerceAtLeast(cutout.safeInsetLeft)
        // For example, with 16 px defaults and safe insets of 80 left and 0 right, this gives 80
        // left and 16 right, or 80 on both sides when symmetric.
        val rightMargin = defaultMarginRight.coerceAtLeast(cutout.safeInsetRight)

        if (!useSymmetricMargins) {
            view.setMargins(left = leftMargin, right = rightMargin)
        } else {
            val maxMargin = max(leftMargin, rightMargin)
            view.setMargins(left = maxMargin, right = maxMargin)
        }
    }
}
