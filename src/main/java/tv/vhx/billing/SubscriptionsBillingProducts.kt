/*
 * Holds the optional monthly and yearly billing products and works out, once at construction, the
 * cheapest plan and the cheapest with a free trial.
 */
package tv.vhx.billing

import tv.vhx.ui.subscription.utils.getPriceValue

data class SubscriptionsBillingProducts(val monthly: BillingProduct?,  val yearly: BillingProduct?) {
    /**
     * Null when both plans are null; on a price tie monthly wins, since minByOrNull keeps the
     * first minimum.
     */
    val cheapestPlan = listOfNotNull(monthly, yearly).minByOrNull { it.getPriceValue() }

    /**
     * Only plans with a positive trialPeriod count, so this is null when neither has one.
     */
    val cheapestPlanWithFreeTrial = listOfNotNull(monthly, yearly).filter {it.trialPeriod > 0}
        .minByOrNull { it.getPriceValue() }

    val isEmpty: Boolean
        get() = monthly == null && yearly == null
}
