/*
 * Runs the account-setup step: it clears the AccessApiClient cache on creation, then fetches user
 * info with the parent fragment's AuthViewModel. It reports the outcome through step events or the
 * ERROR state.
 */
package tv.vhx.ui.access

import android.os.Bundle
import androidx.fragment.app.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import tv.vhx.api.client.remote.AccessApiClient

class AccountSetupStepFragment : TransactionStepFragment() {
	// Use our parent's shared VM
	private val authViewModel: AuthViewModel by viewModels(
			ownerProducer = { requireParentFragment() })

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AccessApiClient.clearCache()
	}

	override fun startTransaction() {
		// Drops any earlier fetch so that a restarted transaction never has two subscriptions
		// reporting results.
		disposable?.dispose()

		// The previous error is cleared on each subscribe. A Throwable that is not an Exception is
		// stored as a null error.
		disposable = AccessApiClient.fetchUserInfo(authViewModel)
				.doOnSubscribe { transactionError = null }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
						onError = {
							transactionError = it as? Exception
							state = State.ERROR
						},
						onSuccess = { sendStepEvent("AuthGateFragment.loginSuccessful") })
	}

	override fun showCancelTransactionButton() {
		sendStepEvent("GateFragment.accountSetupError")
	}

	override fun onTransactionCanceled() {
		sendStepEvent("GateFragment.signOut")
	}
}
