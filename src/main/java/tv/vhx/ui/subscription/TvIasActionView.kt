/*
 * A focusable TV row that works in one of three modes: a title with an optional description, a
 * checkbox, or a text field. The editable and checkable flags pick the mode, and setupChildViews
 * shows the matching children and sets the click behaviour. It runs at the end of init, after the
 * XML attributes are applied, and again whenever either flag actually changes; setting both flags
 * throws. Focus changes recolour the visible children with a colour that contrasts with the brand
 * focus colour, or with the theme's primary text colour when focus leaves. The checked state lives
 * in the inner checkbox, which backs the Checkable methods.
 */
package tv.vhx.ui.subscription

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import tv.vhx.R
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class TvIasActionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    companion object {
        const val TEXT: Int = 0
        const val EMAIL: Int = 1
        const val PASSWORD: Int = 2
    }

    /**
     * Takes one of the companion constants; any other value, such as 5, falls to the else branch
     * and becomes plain text. PASSWORD (2) masks the field and makes its typeface bold.
     */
    var actionInputType: Int = TEXT
        set(value) {
            field = value
            when (value) {
                // email keeps the input type from the layout
                EMAIL -> Unit

                PASSWORD -> {
                    inputEditText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    inputEditText.typeface = Typeface.DEFAULT_BOLD
                }

                else -> inputEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

    private val checkBox: AppCompatCheckBox
    private val titleTextView: AppCompatTextView
    private val descriptionTextView: AppCompatTextView
    val inputEditText: AppCompatEditText

    var checkable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setupChildViews()
            }
        }

    var editable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setupChildViews()
            }
        }

    /**
     * Holds the titleAlpha attribute, so losing focus can restore it after focus forced alpha to
     * 1.0; with 0.5, the title shows 0.5 unfocused and 1.0 focused. When it is null, focus loss
     * leaves alpha unchanged.
     */
    private var unselectedAlphaTitle: Float? = null

    /**
     * Lazy, so the colour is resolved on first use, usually the first focus or setEnabled call,
     * not during construction.
     */
    private val contrastedTextColor: Int by lazy {
        ThemeManager.getContrastedColor(ContextCompat.getColor(context, Branded.focusColor))
    }
    private val defaultTextColor: Int by lazy {
        ThemeManager.getAttributeColor(context, R.attr.primaryTextColor)
    }

    var title: String? = ""
        set(value) {
            field = value
            titleTextView.text = value
            // just pass title, no description for checkbox styles
            checkBox.text = value
        }

    var description: String? = ""
        set(value) {
            field = value
            descriptionTextView.text = value
            // Checkable and editable rows never show a description, even a non-empty one; null
            // and empty both hide the view.
            descriptionTextView.visibility = if (checkable || editable) View.GONE else {
                when (value) {
                    null -> View.GONE
                    "" -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }

    var hint: String? = ""
        set(value) {
            field = value
            inputEditText.hint = value
        }

    /**
     * An editable row returns what the user typed; any other row returns the title, or an empty
     * string when the title is null.
     */
    val text: String
        get() = if (editable) inputEditText.text.toString() else title ?: ""

    init {
        // A non-zero defStyleAttr is used as a style resource for the inflation theme; otherwise
        // the default action style applies.
        View.inflate(if (defStyleAttr != 0) ContextThemeWrapper(context, defStyleAttr) else ContextThemeWrapper(context, R.style.TvIasGate_Action), R.layout.tv_ias_action_view, this)

        checkBox = findViewById(R.id.checkbox)
        titleTextView = findViewById(R.id.title)
        descriptionTextView = findViewById(R.id.description)
        inputEditText = findViewById(R.id.input)

        // The row itself takes focus so that onFocusChanged can recolour it as the TV focus moves.
        isFocusable = true

        background = ContextCompat.getDrawable(context, R.drawable.ias_action_bg)

        setupAttributes(attrs)
        setupChildViews()
    }

    /**
     * Editable rows recolour only the text field; the other rows recolour the title, description,
     * checkbox text and checkbox tint. Focus gain forces title alpha to 1.0.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        when {
            editable && gainFocus -> {
                inputEditText.setHintTextColor(contrastedTextColor)
                inputEditText.setTextColor(contrastedTextColor)
            }
            editable -> {
                val textColor = ContextCompat.getColor(context, R.color.white)
                inputEditText.setHintTextColor(textColor)
                inputEditText.setTextColor(textColor)
            }
            gainFocus -> {
                titleTextView.setTextColor(contrastedTextColor)
                titleTextView.alpha = 1.0f
                descriptionTextView.setTextColor(contrastedTextColor)
                checkBox.setTextColor(contrastedTextColor)
                checkBox.buttonTintList = ColorStateList.valueOf(contrastedTextColor)
            }
            else -> {
                titleTextView.setTextColor(defaultTextColor)
                unselectedAlphaTitle?.let {
                    titleTextView.alpha = it
                }
                descriptionTextView.setTextColor(defaultTextColor)
                checkBox.setTextColor(defaultTextColor)
                checkBox.buttonTintList = ColorStateList.valueOf(defaultTextColor)
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // No default style is passed, so only the attrs and the theme supply values; the finally
        // block recycles the TypedArray even when a setter throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.TvIasActionView, 0, 0).apply {

            try {
                // checkbox title styling
                if (hasValue(R.styleable.TvIasActionView_title)) {
                    // Attributes are applied through the property setters, in this order. The
                    // description is read before the flags, so its visibility is corrected later
                    // by setupChildViews.
                    title = getString(R.styleable.TvIasActionView_title)
                    // titleSize is honoured only when a title attribute is present; it is read in
                    // pixels and applied as pixels, so it is not scaled again.
                    if (hasValue(R.styleable.TvIasActionView_titleSize)) {
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.styleable.TvIasActionView_titleSize, 0).toFloat())
                    }
                }

                // title alpha styling
                if (hasValue(R.styleable.TvIasActionView_titleAlpha)) {
                    val titleAlpha = getFloat(R.styleable.TvIasActionView_titleAlpha, 1.0f)
                    titleTextView.alpha = titleAlpha
                    unselectedAlphaTitle = titleAlpha
                }

                // checkbox description styling
                if (hasValue(R.styleable.TvIasActionView_description)) {
                    description = getString(R.styleable.TvIasActionView_description)
                }

                // editor styling
                if (hasValue(R.styleable.TvIasActionView_editable)) {
                    // If editable is already true here, a checkable attribute of true further down
                    // makes setupChildViews throw.
                    editable = getBoolean(R.styleable.TvIasActionView_editable, false)
                    // The hint attribute is ignored unless the row ends up editable.
                    if (editable && hasValue(R.styleable.TvIasActionView_editorHint)) {
                        hint = getString(R.styleable.TvIasActionView_editorHint)
                    }
                }

                // custom checkbox styling
                if (hasValue(R.styleable.TvIasActionView_android_checkable)) {
                    checkable = getBoolean(R.styleable.TvIasActionView_android_checkable, false)
                    if (checkable && hasValue(R.styleable.TvIasActionView_android_checked)) {
                        // The checked attribute is ignored unless the row ends up checkable.
                        isChecked = getBoolean(R.styleable.TvIasActionView_android_checked, false)
                    }
                }

                // input type styling
                if (hasValue(R.styleable.TvIasActionView_actionInputType)) {
                    actionInputType = getInt(R.styleable.TvIasActionView_actionInputType, TEXT)
                }
            } finally {
                recycle()
            }
        }
    }

    private fun setupChildViews() {
        // The modes exclude each other, and the setters only call this when a value changes, so
        // the throw happens as soon as the second flag is switched on.
        if (editable && checkable) {
            throw IllegalStateException("${this.javaClass.name} can't be editable and checkable at once")
        }

        if (editable) {
            titleTextView.visibility = View.GONE
            checkBox.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
            inputEditText.visibility = View.VISIBLE
            inputEditText.hint = hint
            // for non focused view
            inputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.white))

            // The input method manager is fetched once and captured by the focus listener below.
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // This listener is installed on the inner field, not the row. It swaps the hint colour
            // and the row background, and shows or hides the soft keyboard as the field gains or
            // loses focus.
            inputEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // for focused view
                    val textColor = ContextCompat.getColor(context, R.color.lb_search_bar_hint)
                    inputEditText.setHintTextColor(textColor)
                    imm.showSoftInput(inputEditText, 0)
                    background = ContextCompat.getDrawable(context, R.drawable.ias_action_input_bg)
                } else {
                    // for non focused view
                    inputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.white))
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    background = ContextCompat.getDrawable(context, R.drawable.ias_action_bg)
                }
            }

            // A click on the row moves focus into the field, which fires the listener above and
            // brings up the keyboard.
            setOnClickListener { inputEditText.requestFocus() }
        } else if (checkable) {
            checkBox.text = title
            checkBox.visibility = View.VISIBLE
            titleTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
            inputEditText.visibility = View.GONE

            // A click on the row flips the hidden-state-backed checkbox through toggle.
            setOnClickListener { toggle() }
        } else {
            checkBox.visibility = View.GONE
            titleTextView.text = title
            titleTextView.visibility = View.VISIBLE
            // The description is checked again here because it may have been set while a flag was
            // on, which hid it.
            if (description.isNullOrEmpty()) {
                descriptionTextView.visibility = View.GONE
            } else {
                descriptionTextView.text = description
                descriptionTextView.visibility = View.VISIBLE
            }
            inputEditText.visibility = View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Editable rows keep their own colours. A disabled row greys its title, and enabling it
        // again picks the colour that matches the current focus.
        if (!editable) {
            if (enabled) {
                titleTextView.setTextColor(if (isFocused) contrastedTextColor else defaultTextColor)
            } else {
                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.light_grey_text))
            }
        }
    }

    override fun isChecked(): Boolean {
        // The state always comes from the inner checkbox, even when it is hidden, so this reads
        // the same in every mode.
        return checkBox.isChecked
    }

    override fun toggle() {
        checkBox.isChecked = !checkBox.isChecked
    }

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}
