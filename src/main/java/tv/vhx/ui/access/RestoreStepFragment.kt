package tv.vhx.ui.access

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.billing.BillingViewModel
import tv.vhx.billing.ReceiptData
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.util.Branded

/**
 * Restores a purchase made in the store: finds the account that the store receipt belongs to and
 * signs in to it. A receipt with no account is kept, so the user can create one and link it.
 */
open class RestoreStepFragment : StepFragment() {

    private var restoreDisposable: Disposable? = null

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.subscription_restore_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_restore_button)
        findViewById<IconDescriptionButton>(R.id.restore_button)?.setOnClickListener { verifyPurchase() }
    }

    override fun onDestroyView() {
        // Disposed with the view, so no result lands on a view that is gone.
        restoreDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Called when the screen comes back to the foreground; the store purchases may have changed.
     */
    open fun onEnteredForeground() {}

    /**
     * Looks up the store's newest purchase on the server.
     */
    fun verifyPurchase() {
        val activity = activity ?: return
        // A second tap cancels the first lookup.
        restoreDisposable?.dispose()
        restoreDisposable = BillingViewModel.restorePurchases(activity)
            .flatMapMaybe { receipts ->
                receipts.sorted().firstOrNull()?.let { receipt ->
                    AccessApiClient.verifyPurchase(receipt)
                        .map { customer -> RestoreResult(receipt, customer) }
                        .defaultIfEmpty(RestoreResult(receipt, null))
                } ?: Maybe.empty()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { (receipt, customer) ->
                    if (customer != null) {
                        // The token is stored before the event, so account setup finds it.
                        VHXApplication.preferences.privateOAuthToken = customer.oAuthToken
                        onCustomerAssociatedFound(customer)
                    } else {
                        // Kept until an account exists to link it to.
                        VHXApplication.preferences.setUnsentReceiptData(receipt, receipt.getOttProductId() ?: Branded.productId)
                        onNoCustomerAssociatedFound()
                    }
                },
                onComplete = { setDescription(R.string.subscription_restore_no_purchases_text) },
                onError = { setDescription(R.string.general_errors_connection_issue_message_error) }
            )
    }

    /**
     * The purchase belongs to no account yet: the user creates one, then it is linked.
     */
    open fun onNoCustomerAssociatedFound() {
        sendStepEvent("GateFragment.signUpRequested")
    }

    /**
     * The purchase's account is known and its token stored: the account is set up.
     */
    open fun onCustomerAssociatedFound(customer: CustomerWithOAuth) {
        sendStepEvent("AuthGateFragment.oauthTokenReceived")
    }

    private data class RestoreResult(val receipt: ReceiptData, val customer: CustomerWithOAuth?)
}
