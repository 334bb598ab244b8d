/*
 * Renders each action of a details row as a one-line Leanback button, with an optional icon, focus
 * tinting and the icon placed by layout direction. onCreateViewHolder inflates the button layout
 * and stores the parent's layout direction in an ActionViewHolder. onBindViewHolder resolves the
 * icon, sets padding, colours and text, and installs a focus listener. onUnbindViewHolder removes
 * the listener, icons, padding and action, so a recycled holder starts from a blank state.
 */
package tv.vhx.tv.details.presenter

import android.util.LayoutDirection
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import androidx.leanback.widget.Presenter
import tv.vhx.R
import tv.vhx.extension.inflate
import tv.vhx.tv.details.row.ItemDetailsOverviewRow
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class ItemDetailsOneLineActionPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = parent.inflate(R.layout.lb_action_1_line)
        // The layout direction is read from the parent only here, not on bind, so the icon side
        // follows the direction the parent had when the holder was created.
        return ActionViewHolder(view, parent.layoutDirection).apply {
            button.compoundDrawablePadding = view.resources.getDimensionPixelSize(R.dimen.margin_8dp)
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val action = item as Action
        val vh = viewHolder as ActionViewHolder

        vh.action = action

        val isItem = action is ItemDetailsOverviewRow.ItemAction

        val icon = if (isItem) {
            val itemAction = action as ItemDetailsOverviewRow.ItemAction

            // An iconRes of 0, as for Metadata, falls back to the Action's own icon field.
            if (itemAction.iconRes != 0) {
                val iconType = vh.view.context.resources.getResourceTypeName(itemAction.iconRes)
                // An attribute is resolved through the current theme to a drawable id. Any other
                // resource type yields 0, which gives no icon.
                val iconResource = when (iconType) {
                    "drawable" -> itemAction.iconRes
                    "attr" -> ThemeManager.getAttributeDrawable(vh.view.context, itemAction.iconRes)
                    else -> 0
                }
                // mutate() gives this drawable its own state, so the tint applied on focus does
                // not spread to other drawables loaded from the same resource.
                iconResource.takeIf { it != 0 }?.let { ContextCompat.getDrawable(vh.view.context, it)?.mutate() }
            } else {
                action.icon
            }
        } else {
            action.icon
        }

        if (isItem) {
            vh.button.isSelected = (action as ItemDetailsOverviewRow.ItemAction).isSelected
        }

        val focusColor = ContextCompat.getColor(vh.view.context, Branded.focusColor)
        val contrastedColor = ThemeManager.getContrastedColor(focusColor)
        // Each bind replaces the listener, and the new one captures this bind's icon and
        // contrasted colour.
        vh.button.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ThemeManager.tintBackground(vh.button)
                icon?.setTint(contrastedColor)
            } else {
                vh.button.background?.setTintList(null)
                icon?.setTintList(null)
            }
        }
        // Runs the listener once with the current focus state, so a recycled button that already
        // has focus is tinted now rather than on its next focus change.
        vh.button.onFocusChangeListener.onFocusChange(vh.button, vh.button.isFocused)

        // Buttons with an icon use the margin_10dp dimension at the start and margin_12dp at the
        // end; buttons without one use the symmetric Leanback action padding.
        if (icon != null) {
            val start = vh.view.resources.getDimensionPixelSize(R.dimen.margin_10dp)
            val end = vh.view.resources.getDimensionPixelSize(R.dimen.margin_12dp)
            vh.view.setPaddingRelative(start, 0, end, 0)
        } else {
            val padding = vh.view.resources.getDimensionPixelSize(R.dimen.lb_action_padding_horizontal)
            vh.view.setPaddingRelative(padding, 0, padding, 0)
        }

        // setCompoundDrawablesWithIntrinsicBounds takes absolute left, top, right and bottom
        // positions, so under RTL the icon is passed in the right slot to stay at the start.
        if (vh.layoutDirection == LayoutDirection.RTL) {
            vh.button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
        } else {
            vh.button.setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )
        }

        vh.button.setTextColor(ThemeManager.getButtonTextColor(focusColor))

        vh.button.text = action.label1
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val vh: ActionViewHolder = viewHolder as ActionViewHolder
        vh.button.onFocusChangeListener = null
        vh.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Padding is zeroed here and set again on every bind.
        vh.view.setPadding(0, 0, 0, 0)
        vh.action = null
    }

    class ActionViewHolder(view: View, var layoutDirection: Int) : Presenter.ViewHolder(view) {
        val button: Button = view.findViewById(R.id.lb_action_button)
        var action: Action? = null
    }
}
