/*
 * A text view that switches between a collapsed line limit and unlimited lines through expanded.
 * It also makes links clickable and uses a larger font size on tablets.
 */
package tv.vhx.util.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import tv.vhx.R
import tv.vhx.util.Device

open class ExpandableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EllipsizingTextView(context, attrs, defStyleAttr) {
    /**
     * Holds the collapsed line limit recorded by setMaxLines. A value of 0 means nothing has been
     * recorded yet.
     */
    private var originalMaxLines: Int = 0

    var expanded: Boolean = false
    set(value) {
        field = value
        // Ellipsizing is forced only when collapsed and the text has more lines than the current
        // limit. The check runs before the limit changes.
        setEllipsizeAlways(!expanded && lineCount > maxLines)
        if (expanded) {
            // Calling super bypasses the override below, so the collapsed limit stored in
            // originalMaxLines survives expansion.
            super.setMaxLines(Integer.MAX_VALUE)
        }
        else {
            // If no limit was recorded, the current maxLines is adopted as the collapsed value.
            if (originalMaxLines == 0) originalMaxLines = maxLines
            super.setMaxLines(originalMaxLines)
        }
    }

    init {
        movementMethod = LinkMovementMethod.getInstance()

        if (!isInEditMode && Device.type == Device.Type.TABLET) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tablet_description_font_size))
        }
    }

    override fun setMaxLines(maxLines: Int) {
        originalMaxLines = maxLines
        super.setMaxLines(maxLines)
    }
}
