package tv.vhx.api.response

import tv.vhx.api.models.JSONModel

/**
 * What is known of the user's subscription; Preferences keeps it as JSON.
 */
class UserSubscriptionInfo : JSONModel()
