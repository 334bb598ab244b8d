/*
 * Runs a subscription purchase flow as a stack of step fragments that always starts at plan
 * selection. Child steps send events under one fragment-result key, and the auth gate reports back
 * through the parent manager; both listeners decide the next step. Picking a plan while logged out
 * stores the choice in buyInfo, detours through sign-up, and resumes the purchase once auth
 * reports all set. A purchase with a non-null result value opens receipt association, and every
 * purchase attempt also sends analytics events. On TV, back from the plans step closes the whole
 * gate stack.
 */
package tv.vhx.ui.access

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.PlatformEventType
import tv.vhx.api.analytics.Screen
import tv.vhx.api.analytics.bigpicture.BigPictureEvent
import tv.vhx.api.analytics.bigpicture.VxPaymentError
import tv.vhx.billing.BillingViewModel
import tv.vhx.billing.PurchaseResult
import tv.vhx.controllers.UserController
import tv.vhx.ui.subscription.stepviews.PlansStepFragment
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.stepviews.SuccessStepFragment
import tv.vhx.util.Branded
import tv.vhx.util.Device

class SubscriptionGateFragment : GateFragment() {

    /**
     * Set only by the skuPurchaseRequested event and read again after auth completes; if the
     * bundle has no parcelable it stays null and no purchase starts.
     */
    var buyInfo: BuyInfo? = null
        private set

    private val billingViewModel: BillingViewModel = BillingViewModel

    /**
     * Fixed screen attached to every purchase analytics event sent here.
     */
    private val currentScreen: Screen
        get() = Screen.PLAN_SELECTION

    override fun navigateTo(stepFragment: StepFragment, launchAnimation: LaunchAnimation?): FragmentTransaction {
        // Success and receipt association are terminal steps, so both nav buttons are hidden
        // there; every other step shows both.
        val isTerminalStep = stepFragment is SuccessStepFragment || stepFragment is ReceiptAssociationStepFragment

        updateNavigationButtons(
            hasPrimaryNavButton = !isTerminalStep,
            hasSecondaryNavButton = !isTerminalStep
        )
        return super.navigateTo(stepFragment, launchAnimation)
    }

    //region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment as lifecycle owner, so the callback is removed when the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLoggedIn = VHXApplication.preferences.isLoggedIn()
        // Logged-in users lose the primary button; the secondary one is always shown on entry.
        updateNavigationButtons(hasPrimaryNavButton = !isLoggedIn, hasSecondaryNavButton = true)

        setupStepEventListener()
        setupAuthResultListener()

        openFirstStep { PlansStepFragment() }
    }

    /**
     * Enabled at creation only on TV; each press re-reads the login state to decide whether to
     * stay enabled.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(Device.isTv) {
        override fun handleOnBackPressed() {
            isEnabled = VHXApplication.preferences.isLoggedIn()
            when {
                // Logged-out users, or any step above the plans step, get the activity's default
                // back handling.
                !isEnabled || findTopStepFragment() !is PlansStepFragment -> {
                    // Off while the activity handles it, so the event is not handed back here.
                    isEnabled = false
                    activity?.onBackPressed()
                    // Re-enabled afterwards so the next press reaches this callback again while
                    // logged in.
                    isEnabled = VHXApplication.preferences.isLoggedIn()
                }
                else -> {
                    // If back is pressed and it's registering now, that means PlansStepFragment is open and enter gate stack, not just this fragment
                    closeGateStack()
                }
            }
        }
    }

    //endregion

    //region Listeners

    private fun setupStepEventListener() {
        // Tied to the view lifecycle, so events arriving after the view is destroyed are not
        // handled.
        childFragmentManager.setFragmentResultListener("GateFragment.stepEvent", viewLifecycleOwner) { _, resultBundle ->
            when (resultBundle.getString("GateFragment.stepEvent")) {
                ASSOCIATION_REQUESTED -> {
                    navigateTo(stepFragment = ReceiptAssociationStepFragment())
                }
                "GateFragment.restoreRequested" -> {
                    navigateTo(
                        AuthGateFragment.newInstance(
                            firstStep = AuthGateFragment.FirstStep.ACCOUNT_SETUP
                        )
                    )
                }
                "GateFragment.receiptAssociated" -> {
                    navigateTo(stepFragment = SuccessStepFragment())
                }
                "GateFragment.retryAssociationLater" -> {
                    // Reuses the finish-later button's own click handler; nothing happens if that
                    // view is not found.
                    getView(button = NavButton.FINISH_LATER)?.callOnClick()
                }
                "GateFragment.userRetried" -> {
                    // Both buttons are hidden while association is retried.
                    setVisibleNavButtons(primaryButton = null, secondaryButton = null)
                }
                "GateFragment.signInRequested" -> {
                    navigateTo(
                        AuthGateFragment.newInstance(
                            firstStep = AuthGateFragment.FirstStep.SIGN_IN
                        )
                    )
                }
                "GateFragment.skuPurchaseRequested" -> {
                    // Stored before the login check so the choice survives the detour through the
                    // auth gate.
                    buyInfo = resultBundle.getParcelable("SubscriptionGateFragment.buyInfo")
                    if (VHXApplication.preferences.isLoggedIn()) {
                        buyInfo?.let { buyInfo ->
                            buy(subscriptionSku = buyInfo.sku)
                        }
                    } else {
                        // The purchase then resumes in the auth result listener using the stored
                        // buyInfo.
                        navigateToAuthGate(AuthGateFragment.FirstStep.SIGN_UP)
                    }
                }

                ACCOUNT_REQUIRED -> {
                    navigateTo(AuthGateFragment.newInstance(AuthGateFragment.FirstStep.SIGN_UP))
                }

                "GateFragment.allSet" -> closeGateStack()
                "GateFragment.associationError" -> {
                    // After an association error, finish-later is the only way out.
                    setVisibleNavButtons(primaryButton = null, secondaryButton = NavButton.FINISH_LATER)
                }
            }
        }
    }

    private fun setupAuthResultListener() {
        // Registered on the parent manager, where the auth gate's result is delivered.
        parentFragmentManager.setFragmentResultListener("AuthGateFragment.authResult", viewLifecycleOwner) { _, resultBundle ->
            when (resultBundle.get("AuthGateFragment.authResult")) {
                "GateFragment.allSet" -> {
                    // Subscribers already have access and leave without buying; others resume the
                    // stored purchase, and nothing happens if buyInfo is null.
                    if (UserController.isSubscriber) {
                        closeGateStack()
                    } else {
                        buyInfo?.let { buyInfo ->
                            val progressOverlay: View? = findViewById(R.id.progress_overlay)
                            // Shown here and hidden again in buy's callback, whether the purchase
                            // succeeds or fails.
                            progressOverlay?.visibility = View.VISIBLE
                            buy(subscriptionSku = buyInfo.sku)
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region Purchase logic

    private fun buy(subscriptionSku: String): Disposable? {
        // Returns null with no side effects when detached; otherwise the subscription joins
        // compositeDisposable.
        return activity?.let { activity ->
            AnalyticsClient.sendEvent(type = PlatformEventType.PURCHASE_STARTED, screen = currentScreen)
            billingViewModel
                .buy(activity, subscriptionSku, Branded.productId)
                .subscribe({ result, error ->
                    val progressOverlay: View? = findViewById(R.id.progress_overlay)
                    progressOverlay?.visibility = View.GONE

                    // Any non-null result value counts as a conversion; the error argument is
                    // never inspected.
                    if (result?.value != null) {
                        AnalyticsClient.sendEvent(type = PlatformEventType.CONVERSION, screen = currentScreen)
                        navigateTo(stepFragment = ReceiptAssociationStepFragment())
                    }

                    val subs = BillingViewModel.subscriptionsLiveData.value
                    // Only the monthly and yearly SKUs map to a product; any other SKU sends no
                    // transaction event.
                    val product = when (subscriptionSku) {
                        Branded.monthlySubscriptionId -> subs?.monthly
                        Branded.yearlySubscriptionId -> subs?.yearly
                        else -> null
                    }

                    if (product != null) {
                        // Every non-digit is removed, so "$9.99" becomes 999 and "$1,299.00"
                        // becomes 129900; an empty or unparsable price gives 0.
                        val price = product.price?.replace("[^0-9]".toRegex(), "")?.toLongOrNull() ?: 0L
                        // A null result, as on the error path, falls into the else branch and is
                        // reported as Unknown.
                        val vxPaymentError = when (result?.type) {
                            PurchaseResult.Type.CANCELED -> VxPaymentError.Cancelled
                            PurchaseResult.Type.SUCCESS -> null
                            else -> VxPaymentError.Unknown
                        }

                        val transactionCompletedEvent = BigPictureEvent.TransactionCompleted(
                            amount = price,
                            currency = product.currencyCode ?: "",
                            productId = Branded.productId,
                            error = vxPaymentError,
                            successful = vxPaymentError == null
                        )
                        AnalyticsClient.sendEvent(transactionCompletedEvent)
                    }
                })
                .addTo(compositeDisposable)
        }
    }

    //endregion

    companion object {
        /**
         * Public values matched by the step event listener: association opens receipt association,
         * account required opens the auth gate at sign-up.
         */
        const val ASSOCIATION_REQUESTED = "GateFragment.associationRequested"
        const val ACCOUNT_REQUIRED = "SubscriptionGateFragment.accountRequired"
    }
}
