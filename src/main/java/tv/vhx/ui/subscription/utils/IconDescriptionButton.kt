/*
 * A compound button that inflates a layout holding an icon, a title and a description, and exposes
 * them as properties. Constructors given an AttributeSet pass the XML values through the same
 * icon, title and description setters that code uses. Those setters adjust the layout. Setting or
 * clearing the icon changes the alignment of the inner layouts, and whether a description is
 * present decides how many lines the title may take.
 */
package tv.vhx.ui.subscription.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.vhx.R

class IconDescriptionButton : RelativeLayout {

    /**
     * These fields come from findViewById after inflation, so every setter reaches them through
     * safe calls.
     */
    private var iconImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var descriptionTextView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        initViews(attrs)
    }

    /**
     * attrs is null for the context-only constructor, which skips styled attributes and keeps the
     * inflated layout's defaults.
     */
    private fun initViews(attrs: AttributeSet? = null) {

        View.inflate(context, R.layout.icon_description_button_layout, this)

        iconImageView = findViewById(R.id.icb_icon)
        titleTextView = findViewById(R.id.icb_title)
        descriptionTextView = findViewById(R.id.icb_description)

        attrs?.also {
            // No default style attribute or style resource is given, so only attributes set on the
            // element are read. The TypedArray is recycled at the end.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IconDescriptionButton, 0, 0)

            typedArray.getDrawable(R.styleable.IconDescriptionButton_backgroundDrawable)?.apply {
                background = this
            }

            // A missing iconDrawable attribute gives null, so the icon is hidden and the text is
            // centered.
            icon = typedArray.getDrawable(R.styleable.IconDescriptionButton_iconDrawable)

            title = typedArray.getString(R.styleable.IconDescriptionButton_title)
            // When the attribute is absent, the title color falls back to white and the
            // description color to darker gray.
            titleTextView?.setTextColor(typedArray.getColor(R.styleable.IconDescriptionButton_titleColor, ContextCompat.getColor(context, android.R.color.white)))

            description = typedArray.getString(R.styleable.IconDescriptionButton_description)
            descriptionTextView?.setTextColor(typedArray.getColor(R.styleable.IconDescriptionButton_descriptionColor, ContextCompat.getColor(context, android.R.color.darker_gray)))

            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button keeps its colors and is drawn at 40% opacity.
        alpha = if (enabled) 1.0f else 0.4f
    }

    var icon: Drawable?
        set(value) {
            if (value != null) {
                iconImageView?.setImageDrawable(value)
                iconImageView?.visibility = View.VISIBLE
                // With an icon, the row centers vertically and the text aligns to the start.
                // Without one, both layouts center.
                rootLayout?.gravity = Gravity.CENTER_VERTICAL
                textContainer?.gravity = Gravity.START
            } else {
                iconImageView?.setImageDrawable(null)
                iconImageView?.visibility = View.GONE
                rootLayout?.gravity = Gravity.CENTER
                textContainer?.gravity = Gravity.CENTER
            }
        }
        get() = iconImageView?.drawable

    var title: String?
        set(value) {
            titleTextView?.text = value
        }
        get() = titleTextView?.text?.toString()

    var description: String?
        set(value) {
            descriptionTextView?.text = value
            // Without a description the title may use two lines
            if (value.isNullOrBlank()) {
                titleTextView?.maxLines = 2
                descriptionTextView?.visibility = View.GONE
            } else {
                titleTextView?.maxLines = 1
                descriptionTextView?.visibility = View.VISIBLE
            }
        }
        get() = descriptionTextView?.text?.toString()

    /**
     * Unlike the three cached fields, rootLayout and textContainer are looked up again on every
     * access.
     */
    private val rootLayout: LinearLayout?
        get() = findViewById(R.id.icb_root)

    private val textContainer: LinearLayout?
        get() = findViewById(R.id.icb_text_container)
}
