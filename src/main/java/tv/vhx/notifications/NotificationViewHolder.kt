package tv.vhx.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.R

/**
 * The cell of the browse notification row: one message.
 */
class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder; bind only swaps the text.
     */
    private val message: TextView = view.findViewById(R.id.message)

    fun bind(text: String) {
        message.text = text
    }
}
