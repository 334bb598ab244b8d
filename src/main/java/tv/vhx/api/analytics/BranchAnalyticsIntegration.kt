/*
 * Sends the app's analytics to the Branch SDK, where only purchase-started and conversion platform
 * events become Branch commerce events. These are built from the lastTappedInApp product and the
 * purchaseContext; video events are always dropped. The Segment anonymous id is attached as
 * request metadata at construction. The tracking flag goes to Branch's auto instance, and identify
 * and reset map to Branch identity and logout.
 */
package tv.vhx.api.analytics

import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.analytics.models.AnalyticsVideoEvent
import tv.vhx.ui.subscription.utils.getPriceValue
import tv.vhx.util.Branded

internal class BranchAnalyticsIntegration(context: Context, segmentAnonymousId: String?) : AnalyticsIntegration<BranchEvent>() {
    private val applicationContext = context.applicationContext
    /**
     * The setter passes the inverse to disableTracking and then stores the value; the initial
     * value taken from super is never sent to Branch.
     */
    override var isTrackingEnabled = super.isTrackingEnabled
        set(value) {
            Branch.getAutoInstance(applicationContext).disableTracking(!value)
            field = value
        }

    init {
        segmentAnonymousId?.let {
            Branch.getInstance(applicationContext).setRequestMetadata(SEGMENT_ANONYMOUS_ID, it)
        }
    }

    companion object {
        /**
         * The dollar sign is escaped so that the key keeps a literal leading dollar.
         */
        private const val SEGMENT_ANONYMOUS_ID = "\$segment_anonymous_id"

        /**
         * Disables Branch tracking through the auto instance of the application context.
         */
        fun disableTracking(context: Context) {
            Branch.getAutoInstance(context.applicationContext).disableTracking(true)
        }
    }

    override fun parseVideoEvent(videoEvent: AnalyticsVideoEvent): List<BranchEvent> {
        return emptyList()
    }

    override fun parsePlatformEvent(platformEvent: AnalyticsPlatformEvent): List<BranchEvent> {
        val lastTappedInApp = lastTappedInApp ?: return emptyList()

        // A product with no currency code, or a price of zero or less, produces no event.
        if (lastTappedInApp.currencyCode == null || lastTappedInApp.getPriceValue() <= 0.0) {
            return emptyList()
        }

        // Any other name, or a null one, returns an empty list from the whole function through the
        // non-local return.
        val event = platformEvent.name?.let { name ->
            when (name) {
                PlatformEventType.PURCHASE_STARTED.value -> BRANCH_STANDARD_EVENT.INITIATE_PURCHASE
                PlatformEventType.CONVERSION.value -> BRANCH_STANDARD_EVENT.PURCHASE
                else -> return emptyList()
            }
        } ?: return emptyList()

        // Buy and Rent label the event directly; any other context must match the yearly or
        // monthly subscription id, or nothing is sent.
        val purchaseType: String = when (purchaseContext) {
            PurchaseContext.Buy -> {
                "purchase"
            }
            PurchaseContext.Rent -> {
                "rental"
            }
            else -> {
                when (lastTappedInApp.id) {
                    Branded.yearlySubscriptionId -> "yearly"
                    Branded.monthlySubscriptionId -> "monthly"
                    else -> return emptyList()
                }
            }
        }

        return BranchEvent(event).apply {
            setCurrency(CurrencyType.getValue(lastTappedInApp.currencyCode))
            setRevenue(lastTappedInApp.getPriceValue())
            // The product id also serves as the transaction id.
            setTransactionID(lastTappedInApp.id)
            setDescription(purchaseType)
        }.run {
            listOf(this)
        }
    }

    override fun track(parsedEvents: List<BranchEvent>) {
        parsedEvents.forEach { event -> event.logEvent(applicationContext) }
    }

    override fun identify(userId: String, ssoId: String?, email: String, name: String) {
        // Only userId reaches Branch; ssoId, email and name are ignored.
        Branch.getInstance(applicationContext).setIdentity(userId)
    }

    override fun reset() {
        Branch.getInstance(applicationContext).logout()
    }
}
