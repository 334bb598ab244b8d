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
            billingApi.buy(activity, sku, productId)
        }.doOnSuccess { result ->
            if (result.type == PurchaseResult.Type.SUCCESS) {
                result.value?.firstOrNull { it.billingSku == sku }?.let { receiptData ->
                    VHXApplication.preferences.setUnsentReceiptData(receiptData, productId)
                }
            }
        }
}
