/*
 * Runs a reset-password form as a state machine, and every assignment to state is pushed to
 * onViewStateChanged. resetPassword stops at Failure on an invalid email. Otherwise it saves the
 * email to preferences, shows Loading, and calls forgotPassword on an IO thread, ending in Success
 * or Failure.
 */
package tv.vhx.ui.subscription.stepviews.resetpassword

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tv.vhx.VHXApplication
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.extension.addToContainer

internal class ResetPasswordController(
    val onViewStateChanged: (ResetPasswordViewState) -> Unit
) {

    class InvalidEmailException: Exception("Email is invalid")

    val compositeDisposable = CompositeDisposable()
    var state: ResetPasswordViewState = ResetPasswordViewState.Input(email = "")
        set(value) {
            field = value
            onViewStateChanged(value)
        }

    var email: String
        get() =  state.email
        set(value) {
            // Every edit resets the state to Input, so typing after a Failure or Success clears
            // that result.
            state = ResetPasswordViewState.Input(value)
        }

    fun resetPassword() {
        if (!state.isEmailValid) {
            state = ResetPasswordViewState.Failure(state.email, InvalidEmailException())
            return
        }
        saveSubscriptionEmail()
        state = ResetPasswordViewState.Loading(state.email)
        // Results are observed on the main thread, so the state change and the callback both
        // happen there.
        AccessApiClient.forgotPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { state = ResetPasswordViewState.Failure(state.email, it) },
                onSuccess = { state = ResetPasswordViewState.Success(state.email) }
            )
            .addToContainer(compositeDisposable)
    }

    private fun saveSubscriptionEmail() {
        if (state.isEmailValid) {
            VHXApplication.preferences.subscriptionEmail = state.email
        }
    }

}
