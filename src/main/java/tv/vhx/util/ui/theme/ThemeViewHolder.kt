package tv.vhx.util.ui.theme

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the theme picker: a preview inflated under the theme it shows; a tap picks it.
 */
class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setOnClick(onClick: () -> Unit) {
        // Each call replaces the previous listener, so a rebound row picks only its latest theme.
        itemView.setOnClickListener { onClick() }
    }
}
