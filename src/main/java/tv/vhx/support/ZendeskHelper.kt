package tv.vhx.support

import tv.vhx.VHXApplication

/**
 * Tells Zendesk who the user is before help opens: the signed-in user's name and email, or an
 * anonymous identity when signed out.
 */
object ZendeskHelper {

    fun setOnZendesk() {
        val preferences = VHXApplication.preferences
        val identity = if (preferences.isLoggedIn) {
            ZendeskActivity.ZendeskIdentity(preferences.userName, preferences.userEmail)
        } else {
            // Signed out, both fields are null, so no name or email is given.
            ZendeskActivity.ZendeskIdentity(null, null)
        }
        identity.setOnZendesk()
    }
}
