/*
 * Builds the JSON body for an Amazon subscription receipt; the secondary constructors turn a
 * country and the billing product set into a purchase carrying monthly and yearly prices.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel
import tv.vhx.billing.SubscriptionsBillingProducts

data class AmazonSubscriptionBilling(
        @SerializedName("receipt_id") val receiptId: String,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("purchase") val purchase: AmazonSubscriptionPurchase? = null,
        @SerializedName("provider") val provider: String = "amazon"
) : JSONModel() {

    /**
     * A null country leaves purchase null, so no subscription prices are sent.
     */
    constructor(receiptId: String, userId: String?, country: String?, subscriptions: SubscriptionsBillingProducts?) :
            this(
                    receiptId = receiptId,
                    userId = userId,
                    purchase = country?.let { AmazonSubscriptionPurchase(it, subscriptions) }
            )

    data class AmazonSubscriptionPurchase(
            @SerializedName("country") val country: String,
            @SerializedName("monthly") val monthly: String?,
            @SerializedName("yearly") val yearly: String?
    ) {
        // Each price is null when subscriptions or the matching plan is missing; for example, with
        // only a monthly product, yearly is null.
        constructor(country: String, subscriptions: SubscriptionsBillingProducts?): this(
                country = country,
                monthly = subscriptions?.monthly?.price,
                yearly = subscriptions?.yearly?.price
        )
    }

}
