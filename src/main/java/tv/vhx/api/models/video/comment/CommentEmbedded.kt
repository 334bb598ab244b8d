/*
 * Holds a comment's author and its optional list of replies, which may be null.
 */
package tv.vhx.api.models.video.comment

import tv.vhx.api.models.Customer

data class CommentEmbedded(
    var customer: Customer,
    var comments: List<Comment>?
)
