/*
 * Loads one page of a video's comments, or of one comment's replies, for each paging request. The
 * key is the page number, counted from 1, and errors become error results.
 */
package tv.vhx.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.rx2.await
import tv.vhx.api.client.VimeoOTTApiClient
import tv.vhx.api.models.video.comment.Comment

/**
 * Pages through a video's comments, or through the replies of [parentComment] when one is given.
 * Pages are numbered from 1.
 */
class CommentsPagingSource(
    private val itemCommentsApiClient: VimeoOTTApiClient.ItemCommentsApiClient,
    private val parentComment: Comment? = null
) : PagingSource<Int, Comment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val (comments, hasNextPage) = if (parentComment == null) {
                val commentsPage = itemCommentsApiClient.comments(page).await()
                commentsPage.items to commentsPage.hasNextPage
            } else {
                // The replies response gives no next-page flag, so any non-empty page is taken to
                // have a page after it.
                val replies = itemCommentsApiClient.comment(parentComment).replies(page).await().replies
                replies to replies.isNotEmpty()
            }
            // Loading page 3 with more to come gives keys 2 and 4; page 1 has no previous key.
            LoadResult.Page(
                data = comments,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                // An empty page ends the list even when the totals say otherwise.
                nextKey = if (hasNextPage && comments.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * The closest page's prevKey plus one is that page's own number; on page 1 it is null and the
     * refresh starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
