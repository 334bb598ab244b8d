package tv.vhx.util.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can be told to end its last visible line with an ellipsis when the text runs
 * past its line limit.
 */
open class EllipsizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * True ends the last line within maxLines with an ellipsis; false shows the lines as they are.
     */
    fun setEllipsizeAlways(ellipsizeAlways: Boolean) {
        // With null, text past maxLines is cut off with no ellipsis.
        ellipsize = if (ellipsizeAlways) TextUtils.TruncateAt.END else null
    }
}
