package tv.vhx.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

abstract class BillingApi {
    internal val subscriptionsLiveData = MutableLiveData<SubscriptionsBillingProducts>()

    /**
     * PublishSubject replays nothing, so a subscriber attached after an emission misses it. An
     * error ends a subject, so after sending one an implementation puts a fresh subject in place
     * for later subscribers.
     */
    internal var subscriptionPurchasesSubject = PublishSubject.create<List<ReceiptData>>()
    internal var inAppsSubject = PublishSubject.create<Set<BillingProduct>>()
    internal var inAppPurchasesSubject = PublishSubject.create<List<ReceiptData>>()
    internal val purchaseSubject = PublishSubject.create<PurchaseResult<List<ReceiptData>>>()

    /**
     * Held weakly so a billing implementation never keeps an Activity or other Context alive; a
     * value read from it may already be null.
     */
    var targetContextRef: WeakReference<Context?> = WeakReference(null)

    abstract fun requestSubscriptions()

    abstract fun requestInApps(inAppIds: List<String>)

    internal abstract fun buy(targetActivity: Activity, billingSku: String, productId: Long)

    abstract fun acknowledgePurchase(receiptData: ReceiptData)

    /**
     * Empty by default; implementations override only the hooks they need.
     */
    open fun clear() {

    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun requestPurchases() {

    }
}
