package tv.vhx.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import io.reactivex.Single
import java.lang.ref.WeakReference
import tv.vhx.VHXApplication

/**
 * The app's way to the store: it owns the billing of the store that installed the app (the Amazon
 * Appstore, else Google Play), loads the brand's subscription plans, and runs purchases.
 */
object BillingViewModel {

    private val billingApi: BillingApi by lazy {
        val billingApi = if (VHXApplication.wasInstalledFromAmazon) AmazonBillingApi else GoogleBillingApi()
        // The store client needs a context before its first request; the application context
        // outlives every screen.
        billingApi.targetContextRef = WeakReference(VHXApplication.context)
        // The first access asks the store for the plans, so subscriptionsLiveData fills without a
        // separate call.
        billingApi.requestSubscriptions()
        billingApi
    }

    /**
     * The brand's monthly and yearly plans as the store describes them; empty until it answers.
     */
    val subscriptionsLiveData: LiveData<SubscriptionsBillingProducts>
        get() = billingApi.subscriptionsLiveData

    /**
     * Buys the store sku for the OTT product and emits the store's answer. A completed purchase's
     * receipt is kept as the unsent receipt until the server associates it with the account.
     */
    fun buy(activity: Activity, sku: String, productId: Long): Single<PurchaseResult<List<ReceiptData>>> =
        Single.create<PurchaseResult<List<ReceiptData>>> { emitter ->
            // The purchase subject replays nothing, so the answer is listened for before the buy
            // starts.
            emitter.setDisposable(billingApi.purchaseSubject.firstOrError().subscribe(emitter::onSuccess, emitter::onError))
            // A buy queued until the store connects is started again with this activity.
            billingApi.targetContextRef = WeakReference(activity)
            // The outcome comes through purchaseSubject, not from this call.
            billingApi.buy(activity, sku, productId)
        }.doOnSuccess { result ->
            if (result.type == PurchaseResult.Type.SUCCESS) {
                // Only the receipt for the bought sku is kept; other receipts in the result are
                // ignored.
                result.value?.firstOrNull { it.billingSku == sku }?.let { receiptData ->
                    VHXApplication.preferences.setUnsentReceiptData(receiptData, productId)
                }
            }
        }

    /**
     * The purchases the store holds for the user, subscriptions first, so a restore can find the
     * account they belong to.
     */
    fun restorePurchases(activity: Activity): Single<List<ReceiptData>> =
        Single.create<List<ReceiptData>> { emitter ->
            // As with buy, the answers are listened for before the store is asked.
            val subscriptions = billingApi.subscriptionPurchasesSubject.firstOrError()
            val inApps = billingApi.inAppPurchasesSubject.firstOrError()
            // zip waits for both answers and puts subscriptions first; an error from either fails
            // the restore.
            emitter.setDisposable(
                Single.zip(subscriptions, inApps) { subscriptionReceipts, inAppReceipts -> subscriptionReceipts + inAppReceipts }
                    .subscribe(emitter::onSuccess, emitter::onError)
            )
            // The store needs a live context to handle the request.
            billingApi.targetContextRef = WeakReference(activity)
            billingApi.requestPurchases()
        }
}
