/*
 * Checks AccessController's decisions for videos, collections, extra files and purchased products,
 * each wrapped in ItemContext. Each test starts with product 10 unlocked in the preferences, and
 * some tests then save a customer partway through to show what signing in changes. Answers are
 * AccessResult values: Granted, or AccessDenied as RequiresPurchase carrying the denied context,
 * RequiresRegistration or NotAllowed. check(context, action) answers for an item together with an
 * ItemActionsController.Action.
 */
package tv.vhx.controllers.access

import com.vimeo.player.ott.models.video.LiveStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.Customer
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.product.purchased.PurchasedProduct
import tv.vhx.api.models.video.Video
import tv.vhx.controllers.ItemActionsController
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded
import java.util.Date

/**
 * The entitlement rules, with product 10 unlocked for the user and product 20 locked.
 */
@RunWith(RobolectricTestRunner::class)
class AccessControllerTest {

    private val unlocked = 10L
    private val locked = 20L

    /**
     * Every video has id 1; with no product id given, its product list is empty.
     */
    private fun video(productId: Long? = null, free: Boolean = false) = Video().apply {
        id = 1L
        isFree = free
        productIds = listOfNotNull(productId)
    }

    private fun signIn() = VHXApplication.preferences.setCustomer(Customer("4242", null, "Ann", "ann@example.com"))

    @Before
    fun unlockProduct() {
        VHXApplication.preferences.setUnlockedProductIds(listOf(unlocked))
    }

    @Test
    fun watchAndComment() {
        assertTrue(AccessController.isProductUnlocked(unlocked))
        assertFalse(AccessController.isProductUnlocked(locked))
        // A collection is watchable with no product at all, and so is a free video without an
        // unlocked product. A video of product 10 is watchable through its unlock.
        assertTrue(AccessController.canWatch(ItemContext(Collection())))
        assertTrue(AccessController.canWatch(ItemContext(video(free = true))))
        assertTrue(AccessController.canWatch(ItemContext(video(unlocked))))
        val lockedVideo = ItemContext(video(locked))
        assertFalse(AccessController.canWatch(lockedVideo))
        // The denial carries the context that was checked.
        assertEquals(AccessResult.AccessDenied.RequiresPurchase(lockedVideo), AccessController.checkWatch(lockedVideo))

        // Commenting needs a signed-in customer even on an unlocked video, and once signed in it
        // still needs access to the video.
        assertFalse(AccessController.canComment(ItemContext(video(unlocked))))
        signIn()
        assertTrue(AccessController.canComment(ItemContext(video(unlocked))))
        assertFalse(AccessController.canComment(lockedVideo))
    }

    @Test
    fun myList() {
        // A locked video reached inside collection 5, and a video belonging to the brand's
        // subscription product Branded.productId.
        val inCollection = ItemContext(video(locked), ContextParent.Collection(5L))
        val inSubscription = ItemContext(video(Branded.productId))
        // Signed out, My List is refused with RequiresRegistration for every kind of item tried,
        // collections included.
        assertEquals(AccessResult.AccessDenied.RequiresRegistration, AccessController.checkMyList(inCollection))
        assertEquals(AccessResult.AccessDenied.RequiresRegistration, AccessController.checkMyList(inSubscription))
        assertEquals(AccessResult.AccessDenied.RequiresRegistration, AccessController.checkMyList(ItemContext(Collection())))

        signIn()
        // Signed in, the locked video is granted when reached through a collection, yet the same
        // video without a parent is NotAllowed below.
        assertEquals(AccessResult.Granted, AccessController.checkMyList(inCollection))
        assertEquals(AccessResult.Granted, AccessController.checkMyList(inSubscription))
        assertEquals(AccessResult.Granted, AccessController.checkMyList(ItemContext(video(free = true))))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkMyList(ItemContext(video(locked))))
        // An extra file is refused for My List even when signed in.
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkMyList(ItemContext(ExtraFile())))
        assertEquals(AccessResult.Granted, AccessController.check(ItemContext(Collection()), ItemActionsController.Action.MY_LIST))
    }

    @Test
    fun download() {
        val liveVideo = video(unlocked).apply { isLiveVideo = true }
        val lockedVideo = ItemContext(video(locked))
        val extra = ItemContext(ExtraFile())
        // A pre-order-only item and a live video are refused even when unlocked. A plain unlocked
        // video is granted, and a locked one asks for purchase.
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkDownload(ItemContext(video(unlocked)), isOnlyOnPreOrder = true))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkDownload(ItemContext(liveVideo)))
        assertEquals(AccessResult.Granted, AccessController.checkDownload(ItemContext(video(unlocked))))
        assertEquals(AccessResult.AccessDenied.RequiresPurchase(lockedVideo), AccessController.checkDownload(lockedVideo))
        // A free video downloads only for subscribers: product 10 is not the brand's subscription.
        val freeVideo = ItemContext(video(free = true))
        assertEquals(AccessResult.AccessDenied.RequiresPurchase(freeVideo), AccessController.checkDownload(freeVideo))
        // An extra file asks for purchase too, while a collection cannot be downloaded at all.
        assertEquals(AccessResult.AccessDenied.RequiresPurchase(extra), AccessController.checkDownload(extra))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.check(ItemContext(Collection()), ItemActionsController.Action.DOWNLOAD))
    }

    @Test
    fun shareReminderRemove() {
        val anything = ItemContext(video(locked))
        // Sharing is granted even for a locked video.
        assertEquals(AccessResult.Granted, AccessController.check(anything, ItemActionsController.Action.SHARE))

        // A reminder needs a pending live video with a scheduled time. Without scheduledAt, or for
        // an ordinary video, it is refused.
        val upcoming = video().apply {
            isLiveVideo = true
            liveStatus = LiveStatus.PENDING
            scheduledAt = Date()
        }
        assertEquals(AccessResult.Granted, AccessController.checkReminder(ItemContext(upcoming)))
        upcoming.scheduledAt = null
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkReminder(ItemContext(upcoming)))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.check(anything, ItemActionsController.Action.SET_REMINDER))

        // An expiry at the epoch has passed, while Long.MAX_VALUE milliseconds lies far in the
        // future. Only the expired purchase can be removed; a video, not being a purchased
        // product, cannot.
        val expired = PurchasedProduct().apply { purchaseInfo.expiresAt = Date(0) }
        val current = PurchasedProduct().apply { purchaseInfo.expiresAt = Date(Long.MAX_VALUE) }
        assertEquals(AccessResult.Granted, AccessController.check(ItemContext(expired), ItemActionsController.Action.REMOVE))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkRemove(ItemContext(current)))
        assertEquals(AccessResult.AccessDenied.NotAllowed, AccessController.checkRemove(anything))
    }
}
