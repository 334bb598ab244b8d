/*
 * Runs comment actions for one video, aimed at its top-level thread or, when a parent comment is
 * given, at that comment's replies. Posting, reporting and deleting launch coroutines in the
 * supplied scope and report back through a callback with a Result. Blocking and unblocking only
 * change local preferences and call back at once. The same item-scoped API client feeds both the
 * paging source and every network action, so list and actions always refer to the same video.
 */
package tv.vhx.controllers

import com.vimeo.player.ott.models.video.OttVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import retrofit2.HttpException
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.AnalyticsItemType
import tv.vhx.api.analytics.PlatformEventType
import tv.vhx.api.client.VimeoOTTApiClient
import tv.vhx.api.models.video.comment.Comment
import tv.vhx.api.models.video.comment.postedByAuthenticatedUser
import tv.vhx.comment.CommentsPagingSource
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.connectivity.NetworkHelper

class CommentsController(
    private val itemContext: ItemContext<OttVideo>,
    private val parentComment: Comment? = null,
    private val scope: CoroutineScope
) {

    /**
     * Built once from the video in the item context; every later call, including reply calls, goes
     * through this client.
     */
    private val itemCommentsApiClient = VimeoOTTApiClient.ItemCommentsApiClient(itemContext.item)

    fun createPagingSource(): CommentsPagingSource {
        return CommentsPagingSource(itemCommentsApiClient, parentComment)
    }

    fun post(content: String, callback: (Result) -> Unit) {
        scope.launch {
            try {
                // A null parent posts a new top-level comment on the video; otherwise the text is
                // posted as a reply under the parent comment.
                val comment = if (parentComment == null) itemCommentsApiClient.post(content) else itemCommentsApiClient.comment(parentComment).post(content)
                // Suspends until the request finishes, so the analytics event below is sent only
                // after a successful post; a failed request throws into the catch block.
                comment.await()
                AnalyticsClient.sendEvent(
                    PlatformEventType.VIDEO_COMMENT,
                    itemId = itemContext.item.id,
                    itemType = AnalyticsItemType.Video,
                    parent = itemContext.parent,
                    title = itemContext.item.title
                )
                callback(Result.Success)
            } catch (e: Exception) {
                callback(
                    when {
                        // The 403 check must come before the general HttpException branch, or a
                        // permission refusal would be reported as a connection problem.
                        e is HttpException && e.code() == 403 -> Result.NeedPermission
                        // For any other HTTP error the message depends on connectivity: with a
                        // network it reports a connection issue, without one it reports no
                        // connection.
                        e is HttpException ->
                            Result.Failed(VHXApplication.getString(if (NetworkHelper.isNetworkAvailable(VHXApplication.context)) R.string.general_errors_connection_issue_message_error else R.string.general_no_connection_error))
                        else -> Result.Failed(VHXApplication.getString(R.string.item_details_comments_post_comment_failed_message_error))
                    }
                )
            }
        }
    }

    fun report(comment: Comment, callback: (Result) -> Unit) {
        scope.launch {
            try {
                itemCommentsApiClient.comment(comment).report()
                callback(Result.Success)
            } catch (e: Exception) {
                callback(Result.Failed(e.message ?: ""))
            }
        }
    }

    fun block(comment: Comment, callback: (Result) -> Unit) {
        // Blocking is stored on the device by user id and makes no network call, so the callback
        // runs synchronously on the caller's thread.
        VHXApplication.preferences.blockUser(comment.userId)
        callback(Result.Success)
    }

    fun unblock(comment: Comment, callback: (Result) -> Unit) {
        VHXApplication.preferences.unblockUser(comment.userId)
        callback(Result.Success)
    }

    fun delete(comment: Comment, callback: (Result) -> Unit) {
        // Only the signed-in user's own comments are deleted; for any other comment nothing
        // happens and the callback is never called.
        if (comment.postedByAuthenticatedUser) {
            scope.launch {
                try {
                    itemCommentsApiClient.comment(comment).delete().await()
                    callback(Result.Success)
                } catch (e: Exception) {
                    callback(Result.Failed(VHXApplication.getString(R.string.item_details_comments_delete_comment_failed_message_error)))
                }
            }
        }
    }

    /**
     * NeedPermission is produced only by a 403 while posting; report and delete failures always
     * arrive as Failed.
     */
    sealed class Result {
        class Failed(val reason: String) : Result()
        object NeedPermission : Result()
        object Success : Result()
    }
}
