package tv.vhx.ui.access

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretPost
import tv.vhx.VHXApplication
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.util.Branded
import java.util.concurrent.TimeUnit

/**
 * Sign-in state shared by the steps of an auth gate. Every way in (activation code, email and
 * password, sign-up) ends with the user's token stored, which account setup then uses to load the
 * account.
 */
class AuthViewModel : ViewModel() {

    private val activationCodeData = MutableLiveData<String>()

    /**
     * The code the user types on the activation page; a new one comes with each check.
     */
    val activationCode: LiveData<String> = activationCodeData

    /**
     * The token of the last sign-in, sign-up or activation.
     */
    var oAuthToken: OAuthToken? = null
        /**
         * Only a successful sign-in, sign-up, activation or SSO exchange sets it, always through
         * storeToken.
         */
        private set

    /**
     * Asks for an activation code, then polls until the user has entered it on the activation
     * page. Succeeds with the user's token; fails when the server cannot be reached.
     */
    fun startActivationCodeCheck(): Single<OAuthToken> =
        AccessApiClient.requestActivationCode()
            .doOnSuccess { activationCodeData.postValue(it) }
            .flatMap { code ->
                Observable.interval(0, ACTIVATION_CHECK_SECONDS, TimeUnit.SECONDS)
                    .concatMapMaybe { AccessApiClient.checkActivationCode(code) }
                    .firstOrError()
            }
            .doOnSuccess { storeToken(it) }

    fun signIn(email: String, password: String): Single<OAuthToken> =
        AccessApiClient.signIn(email, password)
            .doOnSuccess { storeToken(it) }

    /**
     * Creates the account; the new customer comes with its token.
     */
    fun signUp(name: String, email: String, password: String): Single<CustomerWithOAuth> =
        AccessApiClient.signUp(name, email, password)
            .doOnSuccess { customer -> customer.oAuthToken?.let { storeToken(it) } }

    /**
     * Trades the code that the SSO page returned in [result] (see [SsoManager]) for the user's
     * token at the token URL.
     */
    fun completeSsoSignIn(context: Context, result: Intent): Single<OAuthToken> =
        Single.create<OAuthToken> { emitter ->
            val response = AuthorizationResponse.fromIntent(result)
                ?: return@create emitter.onError(AuthorizationException.fromIntent(result) ?: IllegalStateException("No SSO response"))
            // The service is disposed inside the callback, after the exchange has answered.
            val service = AuthorizationService(context)
            service.performTokenRequest(response.createTokenExchangeRequest(), ClientSecretPost(Branded.oauthClientSecret)) { token, error ->
                service.dispose()
                val accessToken = token?.accessToken
                if (accessToken != null) {
                    // The absolute expiry in milliseconds becomes seconds from now; for example,
                    // an expiry 3,600,000 ms ahead gives 3600. It is null when there is no expiry
                    // time.
                    val expiresIn = token.accessTokenExpirationTime?.let { ((it - System.currentTimeMillis()) / 1000).toInt() }
                    emitter.onSuccess(OAuthToken(accessToken, token.tokenType, expiresIn, token.refreshToken, token.scope))
                } else {
                    emitter.onError(error ?: IllegalStateException("No SSO token"))
                }
            }
        }.doOnSuccess { storeToken(it) }

    /**
     * Kept both here and in preferences; AuthGateFragment looks at preferences to decide whether
     * account setup can run.
     */
    private fun storeToken(token: OAuthToken) {
        oAuthToken = token
        VHXApplication.preferences.privateOAuthToken = token
    }

    companion object {
        private const val ACTIVATION_CHECK_SECONDS = 5L
    }
}
