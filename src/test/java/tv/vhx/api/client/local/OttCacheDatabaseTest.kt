/*
 * Runs OttCacheDatabase's purchases() and items() DAOs against an in-memory Room database, writing
 * rows and reading them back through list, lookup, filter, count and delete queries. JUnit makes a
 * new test instance for each test, so each test gets its own database, which close() releases
 * afterwards, and no rows carry over between tests.
 */
package tv.vhx.api.client.local

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.item.ChildTypes
import tv.vhx.api.models.item.ItemRelationship
import tv.vhx.api.models.item.ParentTypes
import tv.vhx.api.models.product.PurchaseInfo
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The cache database: purchases kept and swept by expiry, and the ordered children of a parent.
 */
@RunWith(RobolectricTestRunner::class)
class OttCacheDatabaseTest {

    /**
     * In memory, so nothing reaches disk. Main-thread queries are allowed because every DAO call
     * here runs on the test thread, either directly or through blockingGet and blockingAwait, and
     * Room refuses main-thread queries otherwise.
     */
    private val database = Room.inMemoryDatabaseBuilder(VHXApplication.context, OttCacheDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun purchasesAreSavedReadAndSweptByExpiry() {
        // Expiry dates are relative to now: expired ended a day ago, rented ends in a day, and
        // bought has no expiry at all.
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        val expired = PurchaseInfo(1, Date(now - day), PurchaseInfo.PurchaseType.RENTAL, Date(now - 2 * day), "active")
        val rented = PurchaseInfo(2, Date(now + day), PurchaseInfo.PurchaseType.RENTAL, Date(now), "active")
        val bought = PurchaseInfo(3, null, PurchaseInfo.PurchaseType.PURCHASE, Date(now), "active")
        val purchases = database.purchases()

        purchases.save(expired, rented).blockingAwait()
        purchases.save(bought).blockingAwait()

        assertEquals(listOf(expired, rented, bought), purchases.list().blockingGet())
        assertEquals(rented, purchases.get(2).blockingGet())
        // list(ids) returns only the rows whose productId is in the given list, here 1 and 2 of
        // the three.
        assertEquals(listOf(expired, rented), purchases.list(listOf(1L, 2L)).blockingGet())
        // A purchase without an expiry date never expires.
        val sweep = purchases.listExpired(Date(now)).blockingGet()
        // With now as the cutoff, only expired qualifies. Its expiry of now minus a day is
        // earlier, rented's expiry of now plus a day is later, and bought's null expiry is left
        // out.
        assertEquals(listOf(expired), sweep)

        sweep.forEach { purchases.delete(it.productId).blockingAwait() }
        assertEquals(listOf(rented, bought), purchases.list().blockingGet())
        purchases.deleteAll().blockingAwait()
        assertEquals(0, purchases.list().blockingGet().size)
    }

    @Test
    fun childrenComeBackInTheirPositions() {
        // The video and collection rows come from the API clients; the schema takes them as is.
        val sql = database.openHelper.writableDatabase
        listOf(11L, 12L).forEach {
            sql.execSQL(
                "INSERT INTO videos (id, title, createdAt, updatedAt, commentsEnabled, isFree, isLiveVideo, trailer, seconds) " +
                    "VALUES (?, ?, 0, 0, 1, 0, 0, 0, 600)",
                arrayOf<Any>(it, "Episode $it")
            )
        }
        sql.execSQL(
            "INSERT INTO collections (id, title, createdAt, updatedAt, hasFreeVideos, itemsCount, filesCount, " +
                "videosCount, seasonsCount, isFeatured) VALUES (8, 'Extras', 0, 0, 0, 0, 0, 0, 0, 0)"
        )
        val items = database.items()
        val parent = ParentTypes.COLLECTION

        // Saved out of index order, with video 12 before video 11, so the reads below show that
        // the index decides the order and the save order does not. Parent 7 needs no row of its
        // own.
        items.save(
            ItemRelationship(7, 12, parent, ChildTypes.VIDEO, 1),
            ItemRelationship(7, 11, parent, ChildTypes.VIDEO, 0),
            ItemRelationship(7, 8, parent, ChildTypes.COLLECTION, 2)
        )

        val videos = items.videoItems(7, parent)
        assertEquals(listOf(11L to 0, 12L to 1), videos.map { it.video.id to it.index })
        assertEquals("Episode 11", videos.first().video.title)
        assertEquals(listOf("Extras" to 2), items.collectionItems(7, parent).map { it.collection.title to it.index })
        // count ignores child type: two videos plus one collection gives 3.
        assertEquals(3, items.count(7, parent))
        // contains answers with a number: 1 while the child is present and 0 after it is deleted.
        assertEquals(1, items.contains(7, parent, 11, ChildTypes.VIDEO).blockingGet())

        items.delete(7, parent, 11, ChildTypes.VIDEO)
        assertEquals(0, items.contains(7, parent, 11, ChildTypes.VIDEO).blockingGet())
        items.deleteAll(7, parent)
        assertEquals(0, items.count(7, parent))
    }
}
