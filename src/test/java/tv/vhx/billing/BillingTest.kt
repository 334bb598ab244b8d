/*
 * Reaches inside BillingViewModel through reflection: its lazily built GoogleBillingApi, that
 * object's startedInAppService and pendingBuyAction fields, and its purchasesUpdatedListener.
 * Before each test a customer is saved, an Activity is built and both fields are reset, since
 * BillingViewModel is a single object kept across tests. With startedInAppService false, buy and
 * restore fail at once. With it set true, buy waits until the test calls the listener itself with
 * a cancel or error result.
 */
package tv.vhx.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.Customer
import tv.vhx.api.models.subscription.GoogleSubscriptionBilling
import tv.vhx.ui.subscription.utils.formattedDescription
import tv.vhx.ui.subscription.utils.formattedTitle
import tv.vhx.util.Branded
import tv.vhx.util.DateUtils

/**
 * Plans, purchases and receipts through BillingViewModel and Google Play Billing. Robolectric has
 * no Play Store, so only the tests' own calls of the app's purchase listener stand in for Play.
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private lateinit var activity: Activity

    /**
     * BillingViewModel's store billing, which is Google Play here.
     */
    private val googleBillingApi: GoogleBillingApi
        get() {
            BillingViewModel.subscriptionsLiveData
            // A Kotlin by-lazy property named billingApi is stored in a field named
            // billingApi$delegate. Reading its value creates the api if needed, and the cast fails
            // if the store billing is another implementation.
            val delegate = BillingViewModel::class.java.getDeclaredField("billingApi\$delegate").apply { isAccessible = true }
            return (delegate.get(BillingViewModel) as Lazy<*>).value as GoogleBillingApi
        }

    private fun setField(name: String, value: Any?) {
        // Writes a private field of that same instance by name; a renamed field throws
        // NoSuchFieldException.
        GoogleBillingApi::class.java.getDeclaredField(name).apply { isAccessible = true }.set(googleBillingApi, value)
    }

    /**
     * What Play calls when a purchase flow ends.
     */
    private val playAnswers: PurchasesUpdatedListener
        get() = GoogleBillingApi::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(googleBillingApi) as PurchasesUpdatedListener

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Before
    fun signIn() {
        VHXApplication.preferences.setCustomer(Customer("4242", null, "Ann", "ann@example.com"))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each test starts with no connection, as the app does.
        setField("startedInAppService", false)
        setField("pendingBuyAction", null)
    }

    @Test
    fun planTextsFromStoreDetails() {
        // ISO 8601 periods: one week is 7 days, one month is counted as 30, and an empty string
        // gives 0.
        assertEquals(7, DateUtils.getNumberOfDays("P1W"))
        assertEquals(30, DateUtils.getNumberOfDays("P1M"))
        assertEquals(0, DateUtils.getNumberOfDays(""))

        // Branded is shared state, so the trial length is set back to 0 at the end.
        Branded.svodMonthlyFreeTrialLength = 7
        val monthly = BillingProduct(Branded.monthlySubscriptionId, "$4.99", "Monthly", "", "USD", 7)
        val yearly = BillingProduct(Branded.yearlySubscriptionId, "$49.99", "Yearly", "", "USD", 0)
        val plans = SubscriptionsBillingProducts(monthly, yearly)

        // Monthly is the cheapest at $4.99 against $49.99, and it is the only plan here with a
        // trial.
        assertEquals(monthly, plans.cheapestPlan)
        assertEquals(monthly, plans.cheapestPlanWithFreeTrial)
        // A first purchase shows the trial in the title and a renewal shows the plain title. A
        // plan without a trial keeps its title either way.
        assertEquals("7-day free trial", monthly.formattedTitle(isRenew = false))
        assertEquals("Monthly", monthly.formattedTitle(isRenew = true))
        assertEquals("Yearly", yearly.formattedTitle(isRenew = false))
        assertEquals("$49.99/year", yearly.formattedDescription(isRenew = false))
        Branded.svodMonthlyFreeTrialLength = 0
    }

    @Test
    fun unpaidWithoutPlayStore() {
        // blockingGet returns at once because, with no connection and no Play Store, buy ends as
        // FAILED.
        val answer = BillingViewModel.buy(activity, Branded.monthlySubscriptionId, Branded.productId).blockingGet()

        assertEquals(PurchaseResult.Type.FAILED, answer.type)
        assertNull(BillingViewModel.subscriptionsLiveData.value)
        assertNull(VHXApplication.preferences.unsentReceiptData)
    }

    @Test
    fun restoreWithoutPlayStoreEndsInAnError() {
        BillingViewModel.restorePurchases(activity).test().assertError { it is BillingException }
    }

    @Test
    fun cancelAndFailureStoreNothing() {
        setField("startedInAppService", true)
        // test() subscribes without blocking, so the result arrives only once the listener below
        // is called.
        val cancel = BillingViewModel.buy(activity, Branded.monthlySubscriptionId, Branded.productId).test()
        // A cancel answer carries no purchases, hence null.
        playAnswers.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
        assertEquals(PurchaseResult.Type.CANCELED, cancel.values().single().type)

        val failure = BillingViewModel.buy(activity, Branded.monthlySubscriptionId, Branded.productId).test()
        playAnswers.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR), null)
        assertEquals(PurchaseResult.Type.FAILED, failure.values().single().type)

        assertNull(VHXApplication.preferences.unsentReceiptData)
    }
}
