/*
 * Connects to Google Play Billing and turns its callbacks into emissions on the subjects and live
 * data inherited from BillingApi. A client is built on demand: reading billingClientReady with no
 * client starts a connection. onBillingSetupFinished then loads subscription and in-app product
 * details, queries owned purchases and replays a buy that was queued while the client was not
 * ready. Purchase flow outcomes arrive in purchasesUpdatedListener and go out on purchaseSubject,
 * and owned purchases go to the subscription and in-app purchase subjects. Billing errors become
 * BillingException subclasses sent as onError, and the errored subject is replaced with a fresh
 * one so later requests can still emit.
 */
package tv.vhx.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.subjects.PublishSubject
import tv.vhx.VHXApplication
import tv.vhx.api.Obfuscator
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.extension.getAsActivity
import tv.vhx.ui.subscription.utils.getPriceValue
import tv.vhx.util.Branded
import tv.vhx.util.ConnectivityHelper
import tv.vhx.util.DateUtils
import kotlin.reflect.KMutableProperty0

class GoogleBillingApi: BillingApi() {

    /**
     * Written from billing callbacks and read by callers. Null means no client, and every reset
     * path (disconnect, clear, safeEndConnection) clears it together with startedInAppService.
     */
    @Volatile
    private var billingClient: BillingClient? = null

    /**
     * True from the moment a connection attempt starts until it is ended or disconnected. It stops
     * startInAppService from building a second client and tells buy whether a queued buy can be
     * replayed.
     */
    @Volatile
    private var startedInAppService = false
    /**
     * Holds at most one buy waiting for a ready client, and a later buy replaces it. It is cleared
     * when the flow reports back or when setup fails.
     */
    private var pendingBuyAction: PendingBuyAction? = null
    /**
     * Only the class of this exception is compared, so a repeat of the same failure type is not
     * logged again.
     */
    private var lastBillingException: BillingException? = null
    /**
     * Set on the first zero price so that report is sent at most once per instance.
     */
    private var sentPriceError = false

    /**
     * Any flow update ends the waiting buy, so the queue is cleared before the result is built.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        this.pendingBuyAction = null
        // Purchases with an empty skus list are dropped by toReceiptData.
        val receiptsData = purchases?.mapNotNull { it.toReceiptData() }
        // Success needs a non-null purchase list and a code of OK or ITEM_ALREADY_OWNED. For
        // example, ITEM_ALREADY_OWNED with null purchases falls through to FAILED.
        val result = billingResult.responseCode
            .takeIf { purchases != null }
            ?.takeIf { it == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED || it == BillingClient.BillingResponseCode.OK }
            ?.let { PurchaseResult(PurchaseResult.Type.SUCCESS, receiptsData) }
            ?: run {
                // Play sends no purchases with USER_CANCELED, so the code alone tells a cancel.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult(PurchaseResult.Type.CANCELED)
                    else -> PurchaseResult(PurchaseResult.Type.FAILED)
                }
            }
        this.purchaseSubject.onNext(result)
    }

    /**
     * Details from every successful product query pile up here with no deduplication. buy takes
     * the last match, so the newest details win.
     */
    private val skuDetailsList: java.util.ArrayList<SkuDetails> = arrayListOf()
    /**
     * In-app ids waiting for a details query; the list is emptied only after a successful query.
     */
    private val inAppIdList: ArrayList<String> = arrayListOf()

    /**
     * Built lazily from a property reference, so the listener emits on whichever subject instance
     * is current after one has been replaced.
     */
    private val subscriptionsPurchasesResponseListener: PurchasesResponseListener by lazy {
        purchasesResponseListener(::subscriptionPurchasesSubject)
    }
    private val inAppsPurchasesResponseListener: PurchasesResponseListener by lazy {
        purchasesResponseListener(::inAppPurchasesSubject)
    }

    private val billingClientStateListener = object : BillingClientStateListener {
        // Clearing both fields lets the next billingClientReady read build and connect a new
        // client.
        override fun onBillingServiceDisconnected() {
            this@GoogleBillingApi.billingClient = null
            this@GoogleBillingApi.startedInAppService = false
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Null only for OK. Any other code becomes an exception, logged when the device has
            // network.
            val exception = this@GoogleBillingApi.exception(billingResult)?.logIfHasNetwork()
            if (exception != null) {
                // inAppsSubject gets the error only while in-app ids are waiting. It is then
                // replaced, because an errored subject emits nothing more.
                this@GoogleBillingApi.inAppsSubject.takeIf { this@GoogleBillingApi.inAppIdList.isNotEmpty() }?.let {
                    it.onError(exception)
                    this@GoogleBillingApi.inAppsSubject = PublishSubject.create()
                }
                // A restore waiting for purchases gets the error, so it is not left waiting.
                listOf(this@GoogleBillingApi::subscriptionPurchasesSubject, this@GoogleBillingApi::inAppPurchasesSubject).forEach { subject ->
                    subject.get().takeIf { it.hasObservers() }?.let {
                        it.onError(exception)
                        subject.set(PublishSubject.create())
                    }
                }
                // A buy queued for this connection is answered as failed, so its caller is not
                // left waiting.
                this@GoogleBillingApi.pendingBuyAction?.let {
                    this@GoogleBillingApi.pendingBuyAction = null
                    this@GoogleBillingApi.purchaseSubject.onNext(PurchaseResult(PurchaseResult.Type.FAILED))
                }
                // Ending the client resets both fields, so a later request retries the connection
                // from scratch.
                this@GoogleBillingApi.billingClient?.safeEndConnection()
                return
            }

            // After a good setup, details and owned purchases are fetched at once. Each request
            // does nothing when there are no ids to query.
            this@GoogleBillingApi.requestSubscriptions()
            this@GoogleBillingApi.requestInApps()
            this@GoogleBillingApi.requestPurchases()

            // The queued buy is replayed only when the stored context resolves to an activity;
            // otherwise it stays queued.
            val callerContext = this@GoogleBillingApi.targetContextRef.get()
            (callerContext?.getAsActivity())?.let { targetActivity ->
                this@GoogleBillingApi.pendingBuyAction?.let { pendingBuyAction ->
                    this@GoogleBillingApi.buy(
                        targetActivity,
                        pendingBuyAction.sku,
                        pendingBuyAction.productId
                    )
                }
            }
        }
    }

    /**
     * Three cases: a ready client is returned; a client that is still connecting gives null; no
     * client starts a connection and gives null. Callers skip their work on null and rely on
     * onBillingSetupFinished to run it again.
     */
    private val billingClientReady: BillingClient?
        get() = when (billingClient?.isReady) {
            true -> billingClient
            false -> null
            null -> {
                startInAppService()
                null
            }
        }

    /**
     * Ends the connection and resets both fields. An exception from endConnection is printed and
     * skips the reset.
     */
    override fun clear() {
        try {
            billingClient?.endConnection()
            this.startedInAppService = false
            this.billingClient = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each query answers through a listener bound to its own purchase subject. When the client is
     * not ready, this read starts the connection, and setup calls this method again.
     */
    override fun requestPurchases() {
        billingClientReady?.run {
            queryPurchasesAsync(BillingClient.SkuType.SUBS, subscriptionsPurchasesResponseListener)
            queryPurchasesAsync(BillingClient.SkuType.INAPP, inAppsPurchasesResponseListener)
        }
    }

    override fun buy(targetActivity: Activity, billingSku: String, productId: Long) {
        billingClientReady?.let { billingClientReady ->
            // A buy that cannot start is answered as failed, so the caller waiting for a result
            // gets one.
            val failed = { purchaseSubject.onNext(PurchaseResult(PurchaseResult.Type.FAILED)) }
            // Details must come from an earlier successful query. For example, a sku whose details
            // query failed makes the buy answer FAILED at once.
            val details = skuDetailsList.findLast { it.sku == billingSku } ?: return failed()
            val userId = VHXApplication.preferences.getUserId() ?: return failed()
            val encryptUserId = Obfuscator.strEncrypt(userId) ?: return failed()
            val projectId = Obfuscator.strEncrypt(productId.toString()) ?: return failed()

            val params = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(encryptUserId)
                .setObfuscatedProfileId(projectId)
                .setSkuDetails(details)
                .build()
            // The outcome of the flow arrives later in purchasesUpdatedListener, not here.
            billingClientReady.launchBillingFlow(targetActivity, params)
        }
            ?: apply {
                // With no ready client, the buy is queued; onBillingSetupFinished replays it once
                // the connection is ready and an activity is at hand. A connection that could not
                // even start (no store on the device) fails at once, so the buy fails too.
                if (startedInAppService) {
                    this@GoogleBillingApi.pendingBuyAction = PendingBuyAction(billingSku, productId)
                } else {
                    purchaseSubject.onNext(PurchaseResult(PurchaseResult.Type.FAILED))
                }
            }
    }

    /**
     * Returns early when no subscription ids are configured or the client is not ready. The query
     * then runs again from onBillingSetupFinished.
     */
    override fun requestSubscriptions() {
        if (Branded.subscriptionIds.isEmpty()) {
            return
        }
        val billingClient = billingClientReady ?: return
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setSkusList(Branded.subscriptionIds.toList())
                .setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList.addAll(skuDetails.orEmpty())
                val subscriptionProducts =
                    skuDetails.orEmpty().map { it.toBillingProduct() }.takeIf { it.isNotEmpty() }
                // Monthly and yearly products are picked by id. Their trial lengths overwrite the
                // Branded values only when a product is found and has a trial period.
                val monthlySubscription =
                    subscriptionProducts?.firstOrNull { it.id == Branded.monthlySubscriptionId }
                monthlySubscription?.trialPeriod?.let {
                    Branded.svodMonthlyFreeTrialLength = it
                }
                val yearlySubscription =
                    subscriptionProducts?.firstOrNull { it.id == Branded.yearlySubscriptionId }
                yearlySubscription?.trialPeriod?.let {
                    Branded.svodYearlyFreeTrialLength = it
                }
                val subscriptions =
                    SubscriptionsBillingProducts(monthlySubscription, yearlySubscription)
                // Posted even when both products are null, for example when the query returned no
                // details.
                subscriptionsLiveData.postValue(subscriptions)

                // Only the first product whose price getPriceValue reads as 0.0 is reported, and
                // only if no report has been sent before.
                val invalidSku =
                    subscriptionProducts?.takeIf { !sentPriceError }?.firstOrNull { it.getPriceValue() == 0.0 }
                if (invalidSku != null) {
                    sentPriceError = true
                    AnalyticsClient.logException(
                        NumberFormatException(
                            "Could not convert ${invalidSku.price} to double"
                        )
                    )
                }
            } else {
                // A failed query is logged and drops the connection, so the next request
                // reconnects.
                this@GoogleBillingApi.exception(billingResult)?.logIfHasNetwork()
                billingClient.safeEndConnection()
            }
        }
    }

    override fun acknowledgePurchase(receiptData: ReceiptData) {
        // consumePurchase skips subscriptions, so for a subscription receipt this has no effect.
        consumePurchase(receiptData)
    }

    /**
     * New ids are added without duplicates; for example, a list [a] with input [a, b] becomes [a,
     * b]. An empty input answers at once with an empty set and no query. If a connection was
     * started, the query runs now, or after setup if not ready; otherwise the connection is
     * started and setup runs it.
     */
    override fun requestInApps(inAppIds: List<String>) {
        val filtered = inAppIds.filter { !inAppIdList.contains(it) }
        inAppIdList.addAll(filtered)

        when {
            inAppIds.isEmpty() -> inAppsSubject.onNext(emptySet())
            startedInAppService -> requestInApps()
            else -> startInAppService()
        }
    }

    private fun requestInApps() {
        if (inAppIdList.isEmpty()) {
            return
        }
        val billingClient = billingClientReady ?: return
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setSkusList(inAppIdList)
                .setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Products are emitted as a set, and an empty result emits an empty set. The ids
                // are cleared after success, so a failed query keeps them for the next setup.
                skuDetailsList.addAll(skuDetails.orEmpty())
                skuDetails.orEmpty().map { it.toBillingProduct() }
                    .takeIf { it.isNotEmpty() }.orEmpty().let { inAppsSubject.onNext(it.toSet()) }
                inAppIdList.clear()
            } else {
                // The error is sent only if inAppsSubject has subscribers, and the subject is then
                // replaced.
                this@GoogleBillingApi.exception(billingResult)
                    ?.logIfHasNetwork()
                    ?.takeIf { inAppsSubject.hasObservers() }
                    ?.let {
                        inAppsSubject.onError(it)
                        inAppsSubject = PublishSubject.create()
                    }
                billingClient.safeEndConnection()
            }
        }
    }

    /**
     * Builds at most one client per attempt: flow results go to purchasesUpdatedListener and setup
     * outcomes go to billingClientStateListener.
     */
    private fun startInAppService() {
        if (!startedInAppService) {
            // With no context nothing starts, so the flag stays false and a later request tries
            // again.
            val context = this.targetContextRef.get() ?: return
            startedInAppService = true
            this.billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
            this.billingClient?.startConnection(billingClientStateListener)
        }
    }

    /**
     * The reset lines sit after endConnection in the same block, so a throw there leaves both
     * fields unchanged.
     */
    private fun BillingClient.safeEndConnection() {
        runCatching {
            this.endConnection()
            this@GoogleBillingApi.billingClient = null
            this@GoogleBillingApi.startedInAppService = false
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Takes a property reference so it reads the subject at callback time and can swap an errored
     * subject for a new one.
     */
    private fun purchasesResponseListener(purchasesSubject: KMutableProperty0<PublishSubject<List<ReceiptData>>>) = PurchasesResponseListener { billingResult: BillingResult, purchases: MutableList<Purchase> ->
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Acknowledged purchases go to consumePurchase, which consumes only non-subscriptions.
            purchases
                .filter { it.isAcknowledged }
                .mapNotNull { it.toReceiptData() }
                .forEach { consumePurchase(it) }

            // Acknowledged in-app purchases are consumed above and left out here
            val rd = purchases
                .mapNotNull { it.toReceiptData() }
                .filter { it.isSubscription || it.acknowledged != true }
                .sorted()

            // On OK the list is emitted even when empty, so a waiting restore always gets an
            // answer.
            purchasesSubject.get().onNext(rd)
        }
        else {
            // A non-OK code always maps to an exception, so every failure errors the current
            // subject and replaces it.
            exception(billingResult)?.logIfHasNetwork()?.let {
                purchasesSubject.get().onError(it)
                purchasesSubject.set(PublishSubject.create())
            }
        }
    }

    /**
     * Compares classes only. For example, two SERVICE_TIMEOUT failures in a row are logged once,
     * while a different failure in between allows logging again. Returns the receiver so calls can
     * chain.
     */
    private fun BillingException.logIfHasNetwork(): BillingException {
        if (ConnectivityHelper.hasNetworkAccess && this::class.java != lastBillingException?.let { it::class.java }) {
            AnalyticsClient.logException(this)
            this@GoogleBillingApi.lastBillingException = this
        }

        return this
    }

    /**
     * Only OK gives null. Codes not listed, such as USER_CANCELED or ITEM_ALREADY_OWNED, become
     * BillingUnexpectedException.
     */
    private fun exception(billingResult: BillingResult): BillingException? {
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> null
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingServiceUnavailableException(billingResult)
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingUnavailableException(billingResult)
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> BillingItemUnavailableException(billingResult)
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillingDeveloperErrorException(billingResult)
            BillingClient.BillingResponseCode.ERROR -> BillingErrorException(billingResult)
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingFeatureNotSupportedException(billingResult)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingServiceDisconnectedException(billingResult)
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> BillingServiceTimeoutException(billingResult)
            else -> BillingUnexpectedException(billingResult)
        }
    }

    /**
     * Subscriptions are never consumed. When the client is not ready, nothing is consumed, though
     * the read may start a connection.
     */
    private fun consumePurchase(receiptData: ReceiptData) {
        if (!receiptData.isSubscription) {
            val acknowledgePurchaseParams = ConsumeParams.newBuilder().setPurchaseToken(receiptData.purchaseToken).build()
            // The consume result is ignored
            billingClientReady?.consumeAsync(acknowledgePurchaseParams) { _, _ -> }
        }
    }

    private fun SkuDetails.toBillingProduct(): BillingProduct {
        // DateUtils.getNumberOfDays turns the free trial period string into a day count.
        return BillingProduct(sku, price, title, description, priceCurrencyCode, DateUtils.getNumberOfDays(freeTrialPeriod))
    }

    private fun Purchase.toReceiptData(): ReceiptData? {
        // Only the first sku of a purchase is kept. A purchase with no skus gives null, which
        // callers drop through mapNotNull.
        this.skus.firstOrNull()?.let {
            return ReceiptData(packageName = this.packageName,
                billingSku = it,
                purchaseTime = this.purchaseTime,
                purchaseToken = this.purchaseToken,
                purchaseState = this.purchaseState,
                autoRenewing = this.isAutoRenewing,
                acknowledged = this.isAcknowledged,
                obfuscatedOttUserId = this.accountIdentifiers?.obfuscatedAccountId,
                obfuscatedOttProductId = this.accountIdentifiers?.obfuscatedProfileId
            )
        }
        return null
    }
}
