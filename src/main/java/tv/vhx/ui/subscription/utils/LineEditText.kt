/*
 * A compound input field inflates a layout holding a TextInputLayout and reaches its EditText
 * through it. Every constructor calls initViews, which attaches the listeners and applies
 * inputType, imeOptions and hint from XML attributes. Each text change fires onTextChangedAction
 * and clears the error display. Enter, Done or Next runs validate first and then
 * onEditingDoneAction. errorMessage is built from the hint only when attributes are supplied, so
 * without one a failed check shows no message.
 */
package tv.vhx.ui.subscription.utils

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.textfield.TextInputLayout

import tv.vhx.R
import tv.vhx.util.ui.theme.ThemeManager

class LineEditText : RelativeLayout {

    constructor(context: Context) : super(context) { initViews(null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initViews(attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { initViews(attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) { initViews(attrs) }

    var textInputLayout: TextInputLayout? = null
    var editText: EditText? = null

    var onEditingDoneAction: ((text: String?, LineEditText) -> Unit)? = null
    var onTextChangedAction: ((text: String?) -> Unit)? = null
    var textValidator: ((text: String?) -> Boolean)? = null
    var errorMessage: String? = null

    var text: String?
        get() { return editText?.text?.toString() }
        set(value) { editText?.setText(value) }

    /**
     * State lists match in order, so a checked icon takes the primary text color and any other
     * enabled icon the secondary; only the password toggle uses it.
     */
    private val endIconColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled)
        ), intArrayOf(
            ThemeManager.getAttributeColor(context, R.attr.primaryTextColor),
            ThemeManager.getAttributeColor(context, R.attr.secondaryTextColor)
        )
    )

    /**
     * Property initializers run after the super constructor and before each constructor body, so
     * this listener and the watcher already exist when initViews attaches them.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { view, actionId, keyEvent ->
        if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            val isValid = validate()

            // The callback fires even when validation failed, with the text of the view that
            // raised the action.
            onEditingDoneAction?.invoke(view?.text?.toString(), this@LineEditText)

            // Returning true consumes the action, so the default IME handling is skipped and
            // invalid input keeps focus here.
            if (!isValid || actionId == EditorInfo.IME_ACTION_DONE) {
                return@OnEditorActionListener true
            }

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // If no forward id is set or no such view exists, control falls through to false
                // and the system's own Next handling runs.
                val nextFocus = rootView.findViewById<View>(nextFocusForwardId)
                if (nextFocus != null) {
                    nextFocus.requestFocus()
                    return@OnEditorActionListener true
                }
            }
        }
        false
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedAction?.invoke(s?.toString())
        }
        // Any edit hides the message left by a previous failed validate until the next check.
        override fun afterTextChanged(s: Editable?) { textInputLayout?.isErrorEnabled = false }
    }

    private fun initViews(attrs: AttributeSet?) {
        View.inflate(context, R.layout.line_edit_text_layout, this)
        textInputLayout = findViewById(R.id.line_text_input)
        editText = textInputLayout?.editText

        editText?.setOnEditorActionListener(onEditorActionListener)
        editText?.addTextChangedListener(textWatcher)

        attrs?.let {
            // Read with default style values of 0; the typed array is recycled once all three
            // attributes are read.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LineEditText, 0, 0)
            // A value of 0 keeps the EditText's own setting.
            val inputType = typedArray.getInt(R.styleable.LineEditText_android_inputType, 0)
            if (inputType != 0) {
                editText?.inputType = inputType
                // this checks if the PASSWORD flag is inside the inputType, if it is inside it will have a value of 128
                if (inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    // if the inputType of this field is password change the EndIconMode to PASSWORD_TOGGLE
                    textInputLayout?.apply {
                        setEndIconTintList(endIconColorStateList)
                        endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_password_visibility)
                    }
                }
            }
            // As with inputType, 0 leaves the EditText's own IME options untouched.
            val imeOptions = typedArray.getInt(R.styleable.LineEditText_android_imeOptions, 0)
            if (imeOptions != 0) {
                editText?.imeOptions = imeOptions
            }

            val hint = typedArray.getString(R.styleable.LineEditText_hint)
            textInputLayout?.hint = hint
            // A null hint is still passed to the format string.
            errorMessage = context.getString(R.string.general_invalid_text_field_input_error, hint)

            typedArray.recycle()
        }
    }

    fun setHint(hint: String?) {
        textInputLayout?.hint = hint
    }

    /**
     * The default is read from the text getter at call time, so a bare call checks the current
     * content.
     */
    fun validate(textToValidate: String? = text): Boolean {
        // Without a validator every text, including null, counts as valid.
        val isValid = textValidator?.invoke(textToValidate) ?: true
        textInputLayout?.error = when (isValid) {
            true -> null
            false -> errorMessage
        }
        textInputLayout?.apply {
            // Error display tracks the message, so a null or blank errorMessage leaves it off even
            // when this returns false.
            isErrorEnabled = !error.isNullOrBlank()
        }
        return isValid
    }
}
