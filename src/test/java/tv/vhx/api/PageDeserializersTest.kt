package tv.vhx.api

import com.google.gson.reflect.TypeToken
import com.vimeo.player.ott.models.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.ItemListPage
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.CollectionType
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.product.PurchaseInfo
import tv.vhx.api.models.product.purchased.PurchasedProduct
import tv.vhx.api.models.video.Video
import tv.vhx.home.StandInServer
import tv.vhx.util.Branded

/**
 * The item page, items list and products list parsers, on the stand-in server's answers and on
 * the shapes it does not send.
 */
@RunWith(RobolectricTestRunner::class)
class PageDeserializersTest {

    /**
     * The V2 services take the site id as a string.
     */
    private val siteId get() = Branded.siteId.toString()

    @Test
    fun itemPageHoldsVideosAndCollectionsOfAProduct() {
        StandInServer.connect()
        // The product's URL scopes both searches to that product.
        val product = "https://api.streaming.example/products/67890"

        // A page size of 2 returns the first two matches, and hasNextPage is true because more
        // match.
        val videos = RestClient.apiServices.searchForVideos(product, "harbor", pageSize = 2).blockingGet()
        assertEquals(listOf("Harbor Tales: The Storm", "Harbor Tales: The Catch"), videos.items.map { (it as Video).title })
        assertTrue(videos.hasNextPage)

        // single also asserts that exactly one collection matches "harbor".
        val series = RestClient.apiServices.searchForCollections(product, "harbor").blockingGet().items.single() as Collection
        assertEquals(11L to CollectionType.SERIES, series.id to series.type)
    }

    @Test
    fun itemsListHoldsEachKindOfEntity() {
        StandInServer.connect()
        // Collection 10 mixes a collection, a video and a live event, and each parses to its own
        // class in server order.
        val featured = RestClient.apiServicesV2.collectionItems(siteId, 10, PlatformIdentifier.ANDROID, 1, 1).blockingGet().items
        assertEquals(listOf(Collection::class, Video::class, LiveEvent::class), featured.map { it::class })

        // Collection 13 holds collection 14 and then product 5001, which parses as an OTTProduct.
        val movies = RestClient.apiServicesV2.collectionItems(siteId, 13, PlatformIdentifier.ANDROID, 1, 1).blockingGet().items
        assertEquals(listOf(14L, 5001L), movies.map { it.id })
        assertEquals(OTTProduct::class, movies[1]::class)

        // The items of product 5001 are a video and an extra file.
        val film = RestClient.apiServicesV2.productItems(siteId, 5001, 1, 1).blockingGet().items
        assertEquals(listOf(Video::class, ExtraFile::class), film.map { it::class })
    }

    @Test
    fun productsListHoldsTheUsersPurchases() {
        // Signing in stores the user id that userProducts needs; the !! fails the test if none was
        // stored.
        StandInServer.signIn("demo@example.com", "password123")
        val products = RestClient.apiServicesV2.userProducts(siteId, VHXApplication.preferences.userId!!, 1, 50).blockingGet()

        // The user's one purchase parses as an active subscription with its purchase type.
        val subscription = products.items.single() as PurchasedProduct
        assertEquals("Sample Brand Subscription", subscription.title)
        assertEquals(PurchaseInfo.PurchaseType.SUBSCRIPTION, subscription.purchaseInfo.purchaseType)
        assertTrue(subscription.isActive)
    }

    @Test
    fun parsersFillMissingIdsAndDropUnknownEntries() {
        // The anonymous TypeToken keeps the generic ItemListPage<Item> type, which a plain class
        // literal would lose.
        val page: ItemListPage<Item> = RestClient.gson.fromJson(
            """{"_embedded": {"items": [
                {"title": "Linked", "page_url": "https://site.example/collections/123/videos"},
                {"title": "Unlinked", "page_url": "https://site.example/browse"},
                {"title": "No page"},
                {"type": "product", "entity": {"id": 5, "title": "Sold alone"}}
            ]}}""",
            object : TypeToken<ItemListPage<Item>>() {}.type
        )
        // No count: the page still parses and has no next page.
        assertFalse(page.hasNextPage)
        // Destructuring takes the first four items, which come back in JSON order.
        val (linked, unlinked, noPage, product) = page.items
        // The id is taken from the number in page_url's collection path, here 123.
        assertEquals(123L, linked.id)
        // A page_url with no id in it yields a negative id.
        assertTrue(unlinked.id < 0)
        // An entry with no page_url still gets a nonzero id.
        assertNotEquals(0L, noPage.id)
        // Type "product" makes the entity an OTTProduct carrying the entity's id and title.
        assertEquals(5L to "Sold alone", product.id to (product as OTTProduct).title)

        val items: List<Item> = RestClient.gson.fromJson(
            """[{"entity_type": "playlist", "entity": {"id": 1}}, {"entity_type": "video", "entity": {"id": 2}}]""",
            TypeToken.getParameterized(List::class.java, Item::class.java).type
        )
        // The playlist entry is dropped and only the video, id 2, is kept.
        assertEquals(listOf(2L), items.map { it.id })

        val products: List<OTTProduct> = RestClient.gson.fromJson(
            """[{"id": 7, "title": "Plain"}, {"entity_type": "video", "entity": {"id": 2}}]""",
            TypeToken.getParameterized(List::class.java, OTTProduct::class.java).type
        )
        // In a product list the video entry is dropped and the plain product, id 7, is kept.
        assertEquals(listOf(7L), products.map { it.id })
    }
}
