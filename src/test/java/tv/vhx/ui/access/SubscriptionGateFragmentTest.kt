/*
 * Puts a fake in place of the app's Google billing client, one that holds its queries for the test
 * to answer, so the subscription gate's plans and restore steps run without a Play Store. Before
 * each test, connectPlay reaches the GoogleBillingApi behind BillingViewModel's lazy billingApi by
 * reflection. It swaps in the fake, marks the service started and reports a finished setup through
 * the API's own state listener. Each test then opens a gate, answers the captured listeners with
 * chosen SkuDetails or purchase lists, idles the looper, and reads the views and the API's private
 * fields.
 */
package tv.vhx.ui.access

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.billing.BillingViewModel
import tv.vhx.billing.GoogleBillingApi
import tv.vhx.billing.PendingBuyAction
import tv.vhx.home.StandInServer
import tv.vhx.ui.subscription.TvIasActionView
import tv.vhx.ui.subscription.stepviews.PlansStepFragment
import tv.vhx.util.Branded

/**
 * The subscription gate's store steps on a phone. Robolectric has no Play Store, so the app's
 * Google billing is connected to [PlayAnsweredByTest], and the tests answer its queries.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionGateFragmentTest {

    /**
     * Play as these tests answer it: it keeps the app's queries, and answers nothing by itself.
     */
    private class PlayAnsweredByTest : BillingClient() {
        /**
         * Read by isReady and getConnectionState. A test sets it to false so the app sees Play as
         * still connecting.
         */
        var connected = true
        /**
         * Holds only the latest plans query, so an answer goes to the most recent request.
         */
        var plansQuery: SkuDetailsResponseListener? = null
        /**
         * Keeps every purchases query in call order. The restore test clears it before pressing
         * and then counts what the press asked for.
         */
        val purchasesQueries = mutableListOf<PurchasesResponseListener>()
        override fun isReady() = connected
        override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.CONNECTING
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) { plansQuery = listener }
        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) { purchasesQueries += listener }
        override fun startConnection(listener: BillingClientStateListener) {}
        override fun endConnection() {}
        /**
         * Calls that the tests never expect throw, so an unexpected billing flow, feature check or
         * synchronous purchases query fails the test at once.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = throw UnsupportedOperationException()
        override fun isFeatureSupported(feature: String): BillingResult = throw UnsupportedOperationException()
        override fun queryPurchases(skuType: String): Purchase.PurchasesResult = throw UnsupportedOperationException()
        /**
         * Acknowledge, consume, price-change and history calls are accepted and never answered.
         */
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {}
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {}
        override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {}
        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {}
    }

    private val play = PlayAnsweredByTest()
    /**
     * A single OK result, reused for the setup callback and for every answer the tests give.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    private val googleBillingApi: GoogleBillingApi
        get() {
            // Read only for its side effect; the value itself is dropped.
            BillingViewModel.subscriptionsLiveData
            // Kotlin stores a delegated property in a field named after it with $delegate
            // appended, here holding the Lazy of billingApi.
            val delegate = BillingViewModel::class.java.getDeclaredField("billingApi\$delegate").apply { isAccessible = true }
            // Lazy.value builds the API on the first read, so the tests and BillingViewModel reach
            // the same instance.
            return (delegate.get(BillingViewModel) as Lazy<*>).value as GoogleBillingApi
        }

    /**
     * Opens a private field of GoogleBillingApi by name. A renamed field fails with
     * NoSuchFieldException.
     */
    private fun field(name: String) = GoogleBillingApi::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Gives the app's billing [play] as its client, and answers the connection as Play does.
     */
    @Before
    fun connectPlay() {
        // The client and the started flag are set before the setup callback fires, so that
        // callback runs with the fake in place.
        field("billingClient").set(googleBillingApi, play)
        field("startedInAppService").set(googleBillingApi, true)
        (field("billingClientStateListener").get(googleBillingApi) as BillingClientStateListener).onBillingSetupFinished(ok)
    }

    @Test
    fun plansFromPlayAndAPressedPlanGoesToTheStore() {
        // The plans step is opened with a signed-in user.
        StandInServer.signIn("demo@example.com", "password123")
        val host = openGate(SubscriptionGateFragment())
        val plans = host.topGate()!!.findTopStepFragment() as PlansStepFragment

        // Answers the query that the plans step sent when it opened: monthly with a P1W free
        // trial, and yearly with none.
        play.plansQuery!!.onSkuDetailsResponse(ok, listOf(
            SkuDetails("""{"productId":"${Branded.monthlySubscriptionId}","type":"subs","price":"$4.99","price_currency_code":"USD","title":"Monthly","description":"","freeTrialPeriod":"P1W"}"""),
            SkuDetails("""{"productId":"${Branded.yearlySubscriptionId}","type":"subs","price":"$49.99","price_currency_code":"USD","title":"Yearly","description":""}""")
        ))
        idle()

        val monthly = plans.requireView().findViewById<TvIasActionView>(R.id.plans_monthly)
        val yearly = plans.requireView().findViewById<TvIasActionView>(R.id.plans_yearly)
        assertEquals(View.VISIBLE, monthly.visibility)
        // With a trial, the trial becomes the title and the monthly price moves to the
        // description. Without one, as for yearly, the title stays and the description is the
        // price per period.
        assertEquals("7-day free trial" to "Then $4.99/month", monthly.title to monthly.description)
        assertEquals("Yearly" to "$49.99/year", yearly.title to yearly.description)

        // Play is reconnecting when the plan is pressed, so the buy waits for the connection.
        // It stops there: once connected, the buy tags the purchase with the user id encrypted by
        // the Obfuscator, which cannot run (PHASE_C blocker).
        play.connected = false
        monthly.performClick()
        idle()
        // While Play is not ready, the press is kept in the API's private pendingBuyAction as the
        // monthly id with the brand's product id.
        assertEquals(PendingBuyAction(Branded.monthlySubscriptionId, Branded.productId), field("pendingBuyAction").get(googleBillingApi))
    }

    @Test
    fun restoreWithNoPlayPurchasesSaysSo() {
        val host = openGate(SubscriptionGateFragment())
        // The restore button on the plans leaves an AuthGateFragment as the top gate, with the
        // restore step on top.
        host.topGate()!!.findTopStepFragment()!!.click(R.id.plans_restore_button)
        val restore = (host.topGate() as AuthGateFragment).findTopStepFragment() as RestoreStepFragment

        // Queries sent while the gates opened are dropped, so only those from the restore press
        // are answered and counted.
        play.purchasesQueries.clear()
        restore.click(R.id.restore_button)
        // Every query gets an OK result with an empty purchase list, which is how Play reports
        // that nothing was bought.
        play.purchasesQueries.forEach { it.onQueryPurchasesResponse(ok, mutableListOf()) }
        idle()

        // The count is taken after answering. Two queries are what one press sends.
        assertEquals(2, play.purchasesQueries.size)
        assertEquals(restore.getString(R.string.subscription_restore_no_purchases_text), restore.requireView().findViewById<TextView>(R.id.subscription_step_description).text.toString())
        // With no purchases, no receipt is left waiting to be sent.
        assertNull(VHXApplication.preferences.unsentReceiptData)
    }
}
