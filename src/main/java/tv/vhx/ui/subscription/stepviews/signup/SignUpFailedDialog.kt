/*
 * Shows a cancelable error dialog after account creation fails. It fills the layout from
 * StandardDialogFragment with a fixed title and message, a try-again button that only dismisses,
 * and a help button that opens ZendeskActivity.
 */
package tv.vhx.ui.subscription.stepviews.signup

import android.content.Intent
import android.widget.TextView
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.support.ZendeskActivity
import tv.vhx.ui.StandardDialogFragment
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class SignUpFailedDialog : StandardDialogFragment() {

    override fun bind() {
        // bind does nothing while the fragment has no view. Both buttons are looked up with safe
        // calls, so a layout without either one still binds the rest.
        view?.let {
            isCancelable = true
            it.findViewById<TextView>(R.id.title).setText(R.string.registration_account_creation_title_error)
            it.findViewById<TextView>(R.id.message).setText(R.string.registration_account_creation_message_error)

            it.findViewById<TextView>(R.id.primaryButton)?.let { button ->
                button.setText(R.string.general_try_again_button)
                // ThemeManager derives the button's text color from the branded focus color.
                button.setTextColor(ThemeManager.getTextColor(VHXApplication.getColor(Branded.focusColor)))
                button.setOnClickListener { dismiss() }
            }

            it.findViewById<TextView>(R.id.secondaryButton)?.let { button ->
                button.setText(R.string.settings_option_help_center_text)
                button.setOnClickListener {
                    dismiss()
                    val intent = Intent(button.context, ZendeskActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }
}
