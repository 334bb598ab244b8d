/*
 * Builds the JSON body for an Amazon in-app purchase receipt, with provider defaulting to
 * "amazon".
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel
import tv.vhx.billing.AmazonBillingApi

data class AmazonInAppBilling(
        @SerializedName("receipt_id") val receiptId: String,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("purchase") val purchase: AmazonInAppPurchase? = null,
        @SerializedName("provider") val provider: String = "amazon"
) : JSONModel() {

    /**
     * Purchase details are attached only when country is non-null, with the price looked up from
     * the sku; a null country leaves purchase null and the sku unused.
     */
    constructor(sku: String, receiptId: String, userId: String?, country: String?) :
            this(
                    receiptId = receiptId,
                    userId = userId,
                    purchase = country?.let { AmazonInAppPurchase(it, AmazonBillingApi.priceFor(sku)) }
            )

    data class AmazonInAppPurchase(
            @SerializedName("country") val country: String,
            @SerializedName("price") val price: String?
    )

}
