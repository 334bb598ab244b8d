package tv.vhx.browse

import tv.vhx.notifications.NotificationViewHolder

/**
 * Notices shown as the notification row at the top of browse.
 */
object NotificationsController {

    /**
     * One notice on show: starting it on a holder puts its message there.
     */
    class NotificationRowSession(private val message: String) {
        fun start(holder: NotificationViewHolder) {
            // The holder is not kept, so each start binds the same message again.
            holder.bind(message)
        }
    }
}
