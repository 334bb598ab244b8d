/*
 * Draws a preference category header from its own layout. The whole header is hidden when the
 * title is empty. Top and bottom dividers are switched on by XML attributes read once at
 * construction, and an optional info line is shown. info may be set before or after binding. The
 * setter writes into the TextView kept from the last bind, and each bind applies the stored value
 * again.
 */
package tv.vhx.settings

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.google.android.material.color.MaterialColors
import com.google.android.material.divider.MaterialDivider
import tv.vhx.R

class CustomPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PreferenceCategory(context, attrs, defStyleAttr) {

    /**
     * This is null until the first bind, so an info value set earlier is only stored and is
     * applied during onBindView.
     */
    private var infoTextView: TextView? = null

    private var showTopDivider: Boolean = false
    private var showBottomDivider: Boolean = false
    var info: String? = null
        set(value) {
            field = value
            updateInfoTextView()
        }

    init {
        // The custom layout is set here so the preference inflates it in place of the default
        // category layout.
        layoutResource = R.layout.custom_preference_category
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Divider flags come from the CustomPreference styleable; both default to hidden when the
        // attribute is absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomPreference, 0, 0)
        try {
            showTopDivider = a.getBoolean(R.styleable.CustomPreference_showTopDivider, false)
            showBottomDivider = a.getBoolean(R.styleable.CustomPreference_showBottomDivider, false)
        } finally {
            a.recycle()
        }
    }

    private fun onBindView(view: View) {
        // Set title
        val title = view.findViewById<TextView>(R.id.title)
        // The title color is resolved from the theme attribute on the bound view, which overrides
        // whatever color the default binding applied.
        title.setTextColor(MaterialColors.getColor(view, R.attr.secondaryTextColor))
        title.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // Set text
        val titleText = getTitle()
        title.text = titleText

        // Show or hide category
        view.visibility = if (TextUtils.isEmpty(titleText)) View.GONE else View.VISIBLE

        // Set info text
        infoTextView = view.findViewById(R.id.preference_category_info)


        // Show top divider if needed
        view.findViewById<MaterialDivider>(R.id.divider_top).visibility = if (showTopDivider) View.VISIBLE else View.GONE

        // Show bottom divider if needed
        view.findViewById<MaterialDivider>(R.id.divider_bottom).visibility = if (showBottomDivider) View.VISIBLE else View.GONE

        updateInfoTextView()
    }

    private fun updateInfoTextView() {
        // A null info clears the text; nothing happens before the first bind.
        infoTextView?.text = info
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The super call runs first so the standard binding happens before the custom color,
        // visibility and dividers are applied over it.
        super.onBindViewHolder(holder)
        onBindView(holder.itemView)
    }

}
