package tv.vhx.ui.access

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.subscription.ReceiptAssociationBody
import tv.vhx.billing.BillingViewModel
import tv.vhx.util.Branded

/**
 * Links the stored store receipt to the signed-in account, so the purchase unlocks the product.
 * The receipt stays stored until the server has it; on failure the user can retry or finish later.
 */
class ReceiptAssociationStepFragment : TransactionStepFragment() {

    override val screen: Screen
        get() = Screen.PLAN_SELECTION

    override fun startTransaction() {
        // A retry drops any request still running.
        disposable?.dispose()
        setTitle(R.string.subscription_receipt_association_title_text)

        val preferences = VHXApplication.preferences
        // With no receipt there is nothing to link, so the gate finishes.
        val receipt = preferences.unsentReceiptData ?: return sendStepEvent("GateFragment.allSet")
        val body = ReceiptAssociationBody(
            preferences.unsentProductId ?: Branded.productId,
            receipt,
            isRental = null,
            subscriptions = BillingViewModel.subscriptionsLiveData.value
        )

        disposable = AccessApiClient.associateReceipt(body)
            .andThen(AccessApiClient.updateUserPermissions())
            .doOnSubscribe { transactionError = null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    transactionError = it as? Exception
                    state = State.ERROR
                },
                onSuccess = {
                    preferences.setUnsentReceiptData(null, null)
                    sendStepEvent("GateFragment.receiptAssociated")
                }
            )
    }

    /**
     * The gate offers to finish later instead of a cancel button.
     */
    override fun showCancelTransactionButton() {
        // The gate's FINISH_LATER button stands in for the step's cancel button.
        sendStepEvent("GateFragment.associationError")
    }

    override fun onTransactionCanceled() {
        // Goes through the gate, which clicks FINISH_LATER if it is visible.
        sendStepEvent("GateFragment.retryAssociationLater")
    }
}
