/*
 * Inflates one tab layout into a container, fills its icon and title from a menu item, and exposes
 * the tab's selection state. The constructor adds the view to the container at once and applies
 * the optional icon tint and text color. Setting isSelected updates the view's selected flag, the
 * title alpha and, when an accent color is given, the icon color and alpha. The layout must
 * contain views with the ids icon, title and notification_badge.
 */
package tv.vhx.util.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import tv.vhx.R

class NavigationTabBarItem(container: ViewGroup,
                           val menuItem: MenuItem,
                           @LayoutRes layoutId: Int,
                           private val accentColor: Int? = null,
                           @ColorInt menuTintColor: Int? = null,
                           @ColorInt textColor: Int? = null) {
    val view: View
    val icon: ImageView
    val title: TextView
    val notificationBadge: View

    init {
        view = LayoutInflater.from(container.context)
                .inflate(layoutId, container, false)
        container.addView(view)

        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        notificationBadge = view.findViewById(R.id.notification_badge)

        icon.setImageDrawable(menuItem.icon)
        title.setText(menuItem.title)

        // Without menuTintColor the icon keeps its drawable's own colors.
        if (menuTintColor != null) {
            icon.imageTintList = ColorStateList.valueOf(menuTintColor)
        }

        // Without textColor the title keeps the color set by the layout.
        if (textColor != null) {
            title.setTextColor(textColor)
        }
    }

    /**
     * The getter reads the view itself, so the value also reflects selection set directly on view.
     */
    var isSelected: Boolean
        get() = view.isSelected
        set(selected) {
            view.isSelected = selected

            // The icon takes the accent or is dimmed only when accentColor is given; cleared, it
            // shows the menu tint again. The title alpha below always follows the selection state:
            // 1 when selected, 0.4 otherwise.
            accentColor?.let {
                when {
                    selected -> {
                        icon.setColorFilter(it)
                        icon.alpha = 1f
                    }
                    !selected -> {
                        icon.clearColorFilter()
                        icon.alpha = 0.4f
                    }
                }
            }

            when {
                selected -> title.alpha = 1f
                else -> title.alpha = 0.4f
            }
        }
}
