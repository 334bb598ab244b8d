package tv.vhx.api.analytics

/**
 * The platform (non-playback) events the app reports. value is the event name the integrations
 * receive; Segment maps it to its own names, Firebase logs it as is, so each value keeps to
 * Firebase's rules for event names (lower case letters and underscores, at most 40 characters).
 */
enum class PlatformEventType(val value: String) {
    /**
     * Only value reaches the backends and the eventsToExclude lists, so constants may be renamed.
     * A changed value counts as a different event to every integration.
     */
    INSTALL("install"),
    BROWSE("browse"),
    SIGN_UP("sign_up"),
    SIGN_UP_STARTED("sign_up_started"),
    SIGN_IN("sign_in"),
    SUBSCRIBE_TAPPED("subscribe_tapped"),
    PURCHASE_STARTED("purchase_started"),
    PURCHASE_SELECTED("purchase_selected"),
    PURCHASE_COMPLETED("purchase_completed"),
    CONVERSION("conversion"),
    ACCOUNT_CREATED("account_created"),
    REGISTRATION_COMPLETED("registration_completed"),
    AUTHENTICATION("authentication"),
    ADD_MY_LIST("add_my_list"),
    RM_MY_LIST("rm_my_list"),
    NOTIFICATION_PROMPT_TRIGGERED("notification_prompt_triggered"),
    NOTIFICATION_PROMPT_CLOSED("notification_prompt_closed"),
    NOTIFICATION_PROMPT_ACCEPTED("notification_prompt_accepted"),
    COMMUNICATIONS_CONFIRMATION_VIEW("communications_confirmation_view"),
    COMMUNICATIONS_CONFIRMATION_OPT_OUT("communications_confirmation_opt_out"),
    EXTRA_VIEWED("extra_viewed"),
    VIDEO_DOWNLOAD_STARTED("video_download_started"),
    VIDEO_DOWNLOAD_COMPLETED("video_download_completed"),
    VIDEO_COMMENT("video_comment"),
    SEARCH("search"),
    SEARCH_ITEM_SELECTED("search_item_selected"),
    /**
     * A screen view; Segment sends it through screen() rather than track().
     */
    SCREEN("screen"),
}
