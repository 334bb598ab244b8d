package tv.vhx.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import tv.vhx.R

/**
 * Covers the player with what went wrong and the one button that can be done about it.
 */
class VideoErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Centred so a message that wraps stays lined up with the button below it.
     */
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val actionButton = Button(context)

    private var errorType: ErrorType? = null
    private var actionPressed: ((ErrorType) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.color.dark_theme_background_color)
        messageView.setTextColor(context.getColor(R.color.white))
        addView(messageView)
        addView(actionButton)
        actionButton.setOnClickListener {
            // A press does nothing until showAs has set an error type and setActionPressed a
            // callback; after that it reports the error shown at that moment.
            errorType?.let { actionPressed?.invoke(it) }
        }
    }

    /**
     * Shows the view with the message and button of [errorType].
     */
    fun showAs(errorType: ErrorType) {
        // Stored first, so a later showAs replaces both the texts and the error the button
        // reports.
        this.errorType = errorType
        messageView.setText(errorType.message)
        actionButton.setText(errorType.action)
        // Nothing in this class hides the view again.
        isVisible = true
    }

    /**
     * Runs [action] with the error shown when its button is pressed.
     */
    fun setActionPressed(action: (ErrorType) -> Unit) {
        actionPressed = action
    }

    /**
     * The errors the player can show; each names its message and its button's text.
     */
    enum class ErrorType(@StringRes val message: Int, @StringRes val action: Int) {
        /**
         * The video could not be loaded or played; the button tries again.
         */
        PLAYBACK(R.string.video_player_error_playback_text, R.string.video_player_error_retry_button),

        /**
         * There is no connection; the button tries again.
         */
        NO_CONNECTION(R.string.general_no_connection_error, R.string.video_player_error_retry_button),

        /**
         * The video is not offered in the user's country; the button closes the player.
         */
        GEO_BLOCKED(R.string.video_player_error_geo_blocked_text, R.string.general_close_button),

        /**
         * The user has no access to the video; the button leads to the access gate.
         */
        NO_ACCESS(R.string.video_player_error_no_access_text, R.string.video_player_error_get_access_button),
    }
}
