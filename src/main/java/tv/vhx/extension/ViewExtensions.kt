package tv.vhx.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import tv.vhx.util.ui.ViewCutoutInsetListener

/**
 * Sets the given margins; a side that is not given keeps its current margin.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // This throws if the view's layout params are not MarginLayoutParams.
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Zero counts as a value: pass null, not 0, to keep a side's margin.
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
    }
}

/**
 * Keeps the view clear of display cutouts by widening its side margins.
 */
fun View.setViewCutoutInsetListener(useSymmetricMargins: Boolean = true) {
    // This replaces any insets listener already set on this view.
    ViewCompat.setOnApplyWindowInsetsListener(this, ViewCutoutInsetListener(this, useSymmetricMargins))
}

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * True when the touch falls inside this view's bounds on screen.
 */
fun View.touchEventInsideViewBounds(event: MotionEvent): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // The edges are inclusive and raw screen coordinates are used. For a view at x 100 with width
    // 50, rawX from 100 to 150 counts as inside.
    return event.rawX >= location[0] && event.rawX <= location[0] + width &&
            event.rawY >= location[1] && event.rawY <= location[1] + height
}

fun EditText.showKeyboard() {
    // Focus comes first, because showSoftInput targets the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
