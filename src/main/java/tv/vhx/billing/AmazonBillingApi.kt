package tv.vhx.billing

import android.app.Activity
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import com.amazon.device.iap.model.UserDataResponse
import io.reactivex.subjects.PublishSubject
import tv.vhx.VHXApplication
import tv.vhx.api.Obfuscator
import tv.vhx.util.Branded

/**
 * Store billing through the Amazon Appstore, for installs that came from it. Amazon answers
 * through one listener, registered with the first request once a context is set. An Amazon
 * receipt keeps its receipt id in purchaseToken and the Amazon user and marketplace beside it.
 */
object AmazonBillingApi : BillingApi() {

    /**
     * Amazon takes one listener, so it is registered once, by the first request that finds a
     * context.
     */
    private var listenerRegistered = false

    /**
     * Prices of the products Amazon described so far, by sku.
     */
    private val prices = mutableMapOf<String, String>()

    /**
     * The OTT user and product of the buy in flight: Amazon receipts do not carry them, so they
     * are added to the receipt of that buy.
     */
    private var pendingBuy: Pair<String, String>? = null

    private val purchasingListener = object : PurchasingListener {
        override fun onUserDataResponse(response: UserDataResponse) {
            // The user comes with each purchase answer, so it is never asked for alone.
        }

        override fun onProductDataResponse(response: ProductDataResponse) {
            if (response.requestStatus != ProductDataResponse.RequestStatus.SUCCESSFUL) {
                // An errored subject is finished, so it is replaced for later requests. With no
                // observer the error would reach no one, and the subject is kept.
                inAppsSubject.takeIf { it.hasObservers() }?.let {
                    it.onError(IllegalStateException("Amazon product data: ${response.requestStatus}"))
                    inAppsSubject = PublishSubject.create()
                }
                return
            }
            val products = response.productData.values
            // Products without a price are not stored, so priceFor returns null for them.
            products.forEach { product -> product.price?.let { prices[product.sku] = it } }

            // Plans and in-app products arrive through this one callback and are told apart by the
            // brand's subscription ids.
            val (subscriptionProducts, inAppProducts) = products.map { it.toBillingProduct() }
                .partition { it.id in Branded.subscriptionIds }
            // A response with only in-app products leaves the plans as they were.
            if (subscriptionProducts.isNotEmpty()) {
                subscriptionsLiveData.postValue(
                    SubscriptionsBillingProducts(
                        subscriptionProducts.firstOrNull { it.id == Branded.monthlySubscriptionId },
                        subscriptionProducts.firstOrNull { it.id == Branded.yearlySubscriptionId }
                    )
                )
            }
            if (inAppProducts.isNotEmpty()) {
                inAppsSubject.onNext(inAppProducts.toSet())
            }
        }

        override fun onPurchaseResponse(response: PurchaseResponse) {
            // The pending buy is taken and cleared first, so a later answer never reuses this
            // buy's ids.
            val ottIds = pendingBuy
            pendingBuy = null
            // Amazon has no cancel status: a purchase the user backs out of comes back FAILED.
            val result = when (response.requestStatus) {
                PurchaseResponse.RequestStatus.SUCCESSFUL -> PurchaseResult(
                    PurchaseResult.Type.SUCCESS,
                    listOf(response.receipt.toReceiptData(response.userData).apply {
                        // Null only when an answer arrives with no buy in flight.
                        obfuscatedOttUserId = ottIds?.first
                        obfuscatedOttProductId = ottIds?.second
                    })
                )
                else -> PurchaseResult(PurchaseResult.Type.FAILED)
            }
            // Every answer is emitted, failed or not, so a waiting buy always completes.
            purchaseSubject.onNext(result)
        }

        override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
            if (response.requestStatus != PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
                val error = IllegalStateException("Amazon purchase updates: ${response.requestStatus}")
                // One call serves both restores, so both subjects error and are replaced for the
                // next restore.
                subscriptionPurchasesSubject.onError(error)
                subscriptionPurchasesSubject = PublishSubject.create()
                inAppPurchasesSubject.onError(error)
                inAppPurchasesSubject = PublishSubject.create()
                return
            }
            // Canceled receipts grant nothing, so they are left out.
            val (subscriptions, inApps) = response.receipts
                .filter { !it.isCanceled }
                .map { it.toReceiptData(response.userData) }
                .partition { it.isSubscription }
            subscriptionPurchasesSubject.onNext(subscriptions.sorted())
            inAppPurchasesSubject.onNext(inApps.sorted())
        }
    }

    /**
     * The price Amazon gave for the sku, or null when it has not described that product.
     */
    fun priceFor(sku: String): String? = prices[sku]

    override fun requestSubscriptions() {
        // No subscription ids or no context ends the request without an answer.
        if (Branded.subscriptionIds.isEmpty() || !registerListener()) {
            return
        }
        PurchasingService.getProductData(Branded.subscriptionIds)
    }

    override fun requestInApps(inAppIds: List<String>) {
        // Amazon is not asked here, so the empty answer is emitted at once.
        if (inAppIds.isEmpty()) {
            inAppsSubject.onNext(emptySet())
            return
        }
        if (registerListener()) {
            PurchasingService.getProductData(inAppIds.toSet())
        }
    }

    override fun requestPurchases() {
        if (registerListener()) {
            // false asks Amazon only for changes since the previous call, not the whole history.
            PurchasingService.getPurchaseUpdates(false)
        }
    }

    override fun buy(targetActivity: Activity, billingSku: String, productId: Long) {
        // As with Google Play, no purchase starts without a signed-in user, and the receipt is
        // tied to that user and the product.
        val userId = VHXApplication.preferences.getUserId()
        val encryptedUserId = userId?.let { Obfuscator.strEncrypt(it) }
        val encryptedProductId = Obfuscator.strEncrypt(productId.toString())
        // strEncrypt can give null. With no user, no encrypted id or no context, the buy fails
        // before Amazon is called.
        if (encryptedUserId == null || encryptedProductId == null || !registerListener()) {
            purchaseSubject.onNext(PurchaseResult(PurchaseResult.Type.FAILED))
            return
        }
        // A second buy before the answer arrives replaces these ids.
        pendingBuy = encryptedUserId to encryptedProductId
        PurchasingService.purchase(billingSku)
    }

    /**
     * Tells Amazon the purchase was delivered, which Amazon expects once the server holds it.
     */
    override fun acknowledgePurchase(receiptData: ReceiptData) {
        if (registerListener()) {
            // The Amazon receipt id is kept in purchaseToken.
            PurchasingService.notifyFulfillment(receiptData.purchaseToken, FulfillmentResult.FULFILLED)
        }
    }

    /**
     * Registers the listener with the set context; false while there is no context.
     */
    private fun registerListener(): Boolean {
        if (!listenerRegistered) {
            // The listener gets the application context, so it holds on to no activity.
            val context = targetContextRef.get() ?: return false
            PurchasingService.registerListener(context.applicationContext, purchasingListener)
            listenerRegistered = true
        }
        return true
    }

    private fun Product.toBillingProduct(): BillingProduct {
        // Amazon names no currency and gives trials as plan names, not lengths; Amazon installs
        // read the trial flag from the brand's resources instead.
        return BillingProduct(sku, price, title, description, null, 0)
    }

    private fun Receipt.toReceiptData(userData: UserData?): ReceiptData {
        // purchaseTime is 0 when Amazon gives no purchase date.
        return ReceiptData(
            packageName = VHXApplication.context.packageName,
            billingSku = sku,
            purchaseTime = purchaseDate?.time ?: 0L,
            purchaseToken = receiptId,
            amazonUserId = userData?.userId,
            amazonMarketPlace = userData?.marketplace
        )
    }
}
