/*
 * Models the reset-password screen as four states, each carrying the email; Failure also holds the
 * error.
 */
package tv.vhx.ui.subscription.stepviews.resetpassword

import tv.vhx.extension.isEmail

internal sealed class ResetPasswordViewState(
    val email: String
) {

    class Input(
        email: String
    ): ResetPasswordViewState(email)

    class Loading(
        email: String
    ): ResetPasswordViewState(email)

    class Success(
        email: String
    ): ResetPasswordViewState(email)

    class Failure(
        email: String,
        val error: Throwable
    ): ResetPasswordViewState(email)

    /**
     * This is computed once when a state is built, so each instance's validity is fixed.
     */
    val isEmailValid = email.isEmail()

}
