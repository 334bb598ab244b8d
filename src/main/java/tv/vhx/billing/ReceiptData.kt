package tv.vhx.billing

import tv.vhx.api.Obfuscator
import tv.vhx.api.models.JSONModel
import tv.vhx.api.models.subscription.AmazonInAppBilling
import tv.vhx.api.models.subscription.AmazonSubscriptionBilling
import tv.vhx.api.models.subscription.GoogleInAppBilling
import tv.vhx.api.models.subscription.GoogleSubscriptionBilling
import tv.vhx.util.Branded

data class ReceiptData(
    var packageName: String = "",
    var billingSku: String = "",
    var purchaseTime: Long = 0L,
    var paymentState: Int = 0,
    var developerPayload: String = "",
    var purchaseToken: String = "",
    var purchaseState: Int = 1,
    var autoRenewing: Boolean? = null,
    var acknowledged: Boolean? = null,
    var amazonUserId: String? = null,
    var amazonMarketPlace: String? = null,
    var obfuscatedOttProductId: String?  = null,
    var obfuscatedOttUserId: String? = null
 ) : JSONModel(), Comparable<ReceiptData> {


    /**
     * A receipt counts as a subscription if its SKU is one of the branded subscription IDs or the
     * Amazon parent subscription ID.
     */
    val isSubscription: Boolean
        get() = billingSku in Branded.subscriptionIds || billingSku == Branded.amazonParentSubscriptionId

    // Any state other than 1 (purchased) counts as pending
    val isPending: Boolean
        get() = purchaseState != 1


    fun getOttUserId(): String? {
        return obfuscatedOttUserId?.let { Obfuscator.strDecrypt(it) }
    }
    fun getOttProductId(): Long? {
        // Returns null when the field is null or when the decrypted text is not a valid Long.
        return obfuscatedOttProductId?.let { Obfuscator.strDecrypt(it) }?.toLongOrNull()
    }
    override fun toString(): String {
        return "Id : $billingSku Purchase time: $purchaseTime ${if (isSubscription) {"Auto-renew: $autoRenewing"} else {"Purchase state: $purchaseState"}} "
    }

    // Auto-renewing receipts sort first, then newer purchases before older ones
    override fun compareTo(other: ReceiptData): Int {
        return compareValuesBy(this, other, { it.autoRenewing != true }, { -it.purchaseTime })
    }

    /**
     * The billing part of the body that links this receipt to the user's account on the server:
     * Amazon receipts (they carry the Amazon user) or Google Play ones, as a subscription or an
     * in-app purchase. The Amazon subscription body also carries the plans' prices.
     */
    fun toBillingJson(subscriptions: SubscriptionsBillingProducts?): JSONModel = when {
        amazonUserId != null && isSubscription -> AmazonSubscriptionBilling(purchaseToken, amazonUserId, amazonMarketPlace, subscriptions)
        amazonUserId != null -> AmazonInAppBilling(billingSku, purchaseToken, amazonUserId, amazonMarketPlace)
        isSubscription -> GoogleSubscriptionBilling(packageName, billingSku, purchaseToken)
        else -> GoogleInAppBilling(packageName, billingSku, purchaseToken)
    }


}
