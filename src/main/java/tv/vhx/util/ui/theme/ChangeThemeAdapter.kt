/*
 * Lists every ThemeItem as a preview row inflated under that item's own style, and hands the style
 * resource id of a tapped row to onItemSelected; with no listener set, taps are ignored.
 */
package tv.vhx.util.ui.theme

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.R

class ChangeThemeAdapter: RecyclerView.Adapter<ThemeViewHolder>() {
    var onItemSelected: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val context = parent.context
        // The view type is the item's style id, so this wrapper makes the inflated row resolve
        // that theme's attributes.
        val wrappedContext = ContextThemeWrapper(context, viewType)
        val currentlyAppliedTheme = LayoutInflater.from(wrappedContext).inflate(R.layout.item_theme, parent, false)
        val allThemesTheme = LayoutInflater.from(wrappedContext).inflate(R.layout.item_theme, parent, false)
        return ThemeViewHolder(allThemesTheme)
    }

    override fun getItemCount(): Int = ThemeItem.getAllThemes().size

    /**
     * Using the style id as view type keeps rows of different themes from being recycled into each
     * other.
     */
    override fun getItemViewType(position: Int): Int {
        return ThemeItem.getAllThemes()[position].styleResourceId
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.setOnClick { onItemSelected?.invoke(ThemeItem.getAllThemes()[position].styleResourceId) }
    }
}
