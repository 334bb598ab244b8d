package tv.vhx.api.client

import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import tv.vhx.api.RestClient
import tv.vhx.api.models.ItemListPage
import tv.vhx.api.models.video.comment.Comment
import tv.vhx.api.models.video.comment.NewComment
import tv.vhx.api.models.video.urlForComments
import tv.vhx.api.response.ResultsPage

/**
 * Clients of the OTT API for one site or one item, each holding the ids its requests need.
 * Clients that are asked for again and again are kept in small caches.
 */
object VimeoOTTApiClient {

    /**
     * Keyed by site id, so repeated site() calls for one site share a client.
     */
    private val siteApiClients = ApiClientCacheByString<SiteApiClient>()

    /**
     * The client of a site, by the site id the v2 paths take.
     */
    fun site(siteId: String): SiteApiClient = siteApiClients.get(siteId) { SiteApiClient(siteId) }

    class SiteApiClient(siteId: String) {
        val searchApi = SearchApiClient(siteId)
    }

    /**
     * Searches a site's catalogue by title (v2), one kind of item at a time. Live events are
     * included; pages start at 1.
     */
    class SearchApiClient(private val siteId: String) {

        /**
         * A null perPage leaves the page size unset.
         */
        fun videos(query: String, perPage: Int? = null, page: Int = 1): Single<ResultsPage> =
            RestClient.apiServicesV2.search(siteId, query, "video", page = page, pageSize = perPage)

        fun collections(query: String, perPage: Int? = null, page: Int = 1): Single<ResultsPage> =
            RestClient.apiServicesV2.search(siteId, query, "collection", page = page, pageSize = perPage)
    }

    /**
     * The comments of one video: listing them and posting new ones. Each comment gets its own
     * client for its replies, report and removal.
     */
    class ItemCommentsApiClient(private val video: OttVideo) {

        /**
         * Kept per video client, so comment clients live as long as this one.
         */
        private val commentApiClients = ApiClientCacheByLong<CommentApiClient>()

        /**
         * One page of the video's top-level comments; pages start at 1.
         */
        fun comments(page: Int): Single<ItemListPage<Comment>> =
            RestClient.apiServices.listCommentsForVideo(video.id, page)

        /**
         * Posts a top-level comment on the video.
         */
        fun post(content: String): Single<Comment> =
            RestClient.apiServices.postComment(NewComment(content, video.urlForComments))

        /**
         * Keyed by id: a later Comment with the same id gets the client built around the first
         * one.
         */
        fun comment(comment: Comment): CommentApiClient =
            commentApiClients.get(comment.id) { CommentApiClient(comment) }

        /**
         * Inner, so replies and reply posts can reach the video's comments URL.
         */
        inner class CommentApiClient(private val comment: Comment) {

            /**
             * The comment with one page of its replies embedded; pages start at 1.
             */
            fun replies(page: Int): Single<Comment> =
                RestClient.apiServices.listRepliesForComment(comment.id, video.urlForComments, page)

            /**
             * Posts a reply to the comment.
             */
            fun post(content: String): Single<Comment> =
                RestClient.apiServices.postComment(NewComment(content, video.urlForComments, comment.id))

            /**
             * Reports the comment and returns once the server took the report, so a caller that
             * does not wait on a result still sends it.
             */
            suspend fun report() {
                // A failed request is thrown here as an exception.
                RestClient.apiServices.reportComment(comment.id).await()
            }

            /**
             * Retrofit's Completable is cold: nothing is deleted until it is subscribed.
             */
            fun delete(): Completable = RestClient.apiServices.deleteComment(comment.id)
        }
    }
}
