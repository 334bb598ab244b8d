/*
 * Lists app screens, each with two analytics names: a segmentValue and an optional vxValue. A null
 * value means that destination has no name for the screen. Several screens share one vxValue, such
 * as library or video.
 */
package tv.vhx.api.analytics

enum class Screen(
    val segmentValue: String?,
    val vxValue: String? = null
) {
    ACCOUNT_CREATION("account_creation", "account_creation"),
    ACTIVATION("activation", "activation"),
    BROWSE("browse", "browse"),
    COLLECTION_DETAIL("collection", "collection"),
    CONTACT_FORM("contact", "contact_form"),
    /**
     * Entries given a single argument get a null vxValue by default.
     */
    CONTINUE_WATCHING("continue_watching"),
    CONCURRENT_LIMIT("concurrent_limit"),
    /**
     * A null segmentValue means only vxValue names this screen.
     */
    EXTRA(null, "extra"),
    FORGOT_PASSWORD("forgot_password", "password_reset"),
    HELP_CENTER("help", "help_center"),
    LEGAL_POLICIES_LINKS("legal_policies_links"),
    LIBRARY("library", "library"),
    LIVE_EVENT("live_event"),
    LOGIN("login", "log_in"),
    LOGIN_EMAIL_SENT("login_email_sent"),
    LOGIN_SUCCESSFUL("login_successful"),
    METADATA_SEARCH("metadata_search"),
    /**
     * MY_LIST, OFFLINE_VIDEOS and PURCHASES all report the vxValue library, so that side cannot
     * tell them apart.
     */
    MY_LIST("my_list", "library"),
    NONE(""),
    OFFLINE_VIDEOS("my_offline_videos", "library"),
    PURCHASES("my_purchases", "library"),
    PLAN_SELECTION("plan_selection", "subscription"),
    PRIVACY_POLICY("privacy_policy"),
    RENEWAL_GATE("renewal_gate"),
    RETRY_REGISTRATION("retry_registration"),
    ROADBLOCK("roadblock", "modal"),
    SEARCH("search", "search"),
    SERIES("series"),
    SETTINGS("settings", "settings"),
    SETTINGS_MANAGE_SUBSCRIPTION("settings_manage_subscription"),
    SETTINGS_PLAYBACK("settings_playback"),
    SETTINGS_CAPTIONS(null, "settings_captions"),
    SETTINGS_PLAYER(null, "settings_player"),
    TERM_OF_SERVICE("terms_of_service"),
    UNAVAILABLE_GEOBLOCKED("unavailable_geoblocked"),
    /**
     * VIDEO_MOBILE and VIDEO_TV_DETAIL share the segmentValue video but differ in vxValue.
     * VIDEO_TV_PLAYBACK has only the vxValue video.
     */
    VIDEO_MOBILE("video", "video"),
    VIDEO_TV_DETAIL("video", "video_details"),
    VIDEO_TV_PLAYBACK(null, "video"),
    WELCOME_GATE("welcome_gate", "welcome"),
}
