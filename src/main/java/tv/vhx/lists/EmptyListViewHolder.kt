package tv.vhx.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.R

/**
 * The single cell of an empty user list: an icon and a message.
 */
class EmptyListViewHolder(view: View, actionListener: ActionListener) : RecyclerView.ViewHolder(view) {

    /**
     * The screen behind the list; the user list actions build on it.
     */
    interface ActionListener

    /**
     * Looked up once per holder; bind only swaps the resources.
     */
    private val icon: ImageView = view.findViewById(R.id.icon)
    private val message: TextView = view.findViewById(R.id.message)

    /**
     * Both resources are set on every bind because a reused holder may still show another list's
     * icon and message.
     */
    fun bind(@DrawableRes iconRes: Int, @StringRes messageRes: Int) {
        icon.setImageResource(iconRes)
        message.setText(messageRes)
    }
}
