package tv.vhx.api.models.video.comment

import tv.vhx.VHXApplication

/**
 * True when the signed-in user wrote this comment.
 */
val Comment.postedByAuthenticatedUser: Boolean
    get() = userId != null && userId == VHXApplication.preferences.userId
