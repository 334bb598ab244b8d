package tv.vhx.api.client

import com.vimeo.player.ott.models.video.OttVideo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.api.RestClient
import tv.vhx.home.StandInServer
import tv.vhx.interactors.brand.BrandInteractor
import tv.vhx.util.Branded

/**
 * The site and item clients against the stand-in server: search, and a video's comments.
 */
@RunWith(RobolectricTestRunner::class)
class VimeoOTTApiClientTest {

    @Test
    fun searchPagesVideosAndCollectionsByTitle() {
        StandInServer.connect()
        // perPage 2 caps the page at two items, while the pagination count shows that more match.
        val videos = BrandInteractor.siteApiClient.searchApi.videos(query = "Harbor Tales", perPage = 2).blockingGet()
        assertEquals(2, videos.items.size)
        assertTrue(videos.pagination.count > 2 && videos.pagination.hasNextPage)

        val collections = BrandInteractor.siteApiClient.searchApi.collections(query = "lighthouse").blockingGet()
        assertEquals(listOf("The Lighthouse Keeper"), collections.items.map { it.title })
    }

    @Test
    fun commentsArePostedRepliedToReportedAndDeleted() {
        StandInServer.signIn("demo@example.com", "password123")
        // The comment client is built from the video, so the search result is cast to OttVideo.
        val video = RestClient.apiServicesV2.search(Branded.siteId.toString(), "The Catch", "video").blockingGet().items.single() as OttVideo
        val client = VimeoOTTApiClient.ItemCommentsApiClient(video)

        // The posted comment is what the later reply, report and delete calls address.
        val comment = client.post("Record haul indeed").blockingGet()
        client.comment(comment).post("And a big one").blockingGet()
        // The reply posted just before shows up as numberOfReplies 1 on the parent comment.
        assertTrue(client.comments(1).blockingGet().items.any { it.id == comment.id && it.numberOfReplies == 1 })
        assertEquals(listOf("And a big one"), client.comment(comment).replies(1).blockingGet().replies.map { it.content })

        // report is a suspend call, so runBlocking waits for it before the delete.
        runBlocking { client.comment(comment).report() }
        client.comment(comment).delete().blockingAwait()
        // After deletion the comment is gone from the first page.
        assertTrue(client.comments(1).blockingGet().items.none { it.id == comment.id })
    }
}
