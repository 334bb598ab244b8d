/*
 * Builds the request body that links a purchase receipt to a product; the billing part can be any
 * JSONModel.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel
import tv.vhx.billing.ReceiptData
import tv.vhx.billing.SubscriptionsBillingProducts

data class ReceiptAssociationBody(
    @SerializedName(value = "product")
    var productUri: String,
    @SerializedName("is_rental")
    val isRental: Boolean?,
    @SerializedName("billing")
    val billing: JSONModel
) : JSONModel() {

    /**
     * Turns the numeric product id into a URI with ProductHelper.buildURI, and asks receiptData to
     * build its billing JSON from the optional subscriptions.
     */
    constructor(
        productId: Long,
        receiptData: ReceiptData, isRental: Boolean?,
        subscriptions: SubscriptionsBillingProducts?
    ) : this(
        ProductHelper.buildURI(productId),
        isRental,
        receiptData.toBillingJson(subscriptions)
    )
}
