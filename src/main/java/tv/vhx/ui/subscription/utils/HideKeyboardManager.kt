package tv.vhx.ui.subscription.utils

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import tv.vhx.extension.hideKeyboard
import tv.vhx.extension.showKeyboard
import tv.vhx.extension.touchEventInsideViewBounds

/**
 * Null entries in the list are allowed and skipped for both listeners and hit testing.
 */
class HideKeyboardManager(textViewContainer: ViewGroup?, private val editTexts: List<EditText?>) {

    private var currentFocusedEditText: EditText? = null

    init {
        for (editText in editTexts) {
            editText?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Click outside from a specific text view or from a extern view
                    if (editTexts.firstOrNull { targetEditText -> targetEditText?.hasFocus() == true } == null) {
                        editText.hideKeyboard()
                    }
                } else {
                    // A specific text view gets focus
                    currentFocusedEditText = editText
                }
            }
        }
        // Only ACTION_DOWN is handled; returning true consumes the touch so the container does not
        // also react to it.
        textViewContainer?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Search if user has touched a text view
                    val touchedEditText = editTexts.firstOrNull { editText -> editText?.touchEventInsideViewBounds(event) == true }

                    // User has touched a text view
                    touchedEditText?.let { editText ->
                        editText.dispatchTouchEvent(event)
                        editText.showKeyboard()
                        true
                    } ?: run {
                        // User has touched a extern view
                        currentFocusedEditText?.let { focusedEditText ->
                            focusedEditText.hideKeyboard()
                            true
                        } ?: false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }
}
