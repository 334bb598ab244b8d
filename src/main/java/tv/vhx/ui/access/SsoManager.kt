/*
 * Builds AppAuth intents that open the brand's OAuth sign-in, sign-up and sign-out pages. All URLs
 * are derived once, on first use of the object, from the stored API base URL. Sign-up runs the
 * same flow as sign-in but uses an authorize URL that carries intent=register.
 */
package tv.vhx.ui.access

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import tv.vhx.VHXApplication
import tv.vhx.util.Branded

object SsoManager {

    private val BASE_URL = when (VHXApplication.preferences.baseUrl) {
        "https://api.videoplatform.example" -> "https://${Branded.siteDomain}"
        else -> VHXApplication.preferences.baseUrl.replace("api", Branded.subdomain)
    }
    val redirectUrl = "vhx${Branded.subdomain}://oauth/callback"

    private val signInUrl = "$BASE_URL/oauth/authorize/"
    private val signUpUrl = "$BASE_URL/oauth/authorize?intent=register"
    val tokenUrl = "$BASE_URL/oauth/token"
    private val signOutUrl = "$BASE_URL/logout?app_redirect=1"

    const val SIGN_OUT_REQUEST_CODE = 550

    private fun getAuthServiceConfiguration(isSignUp: Boolean): AuthorizationServiceConfiguration {
        return AuthorizationServiceConfiguration(
                Uri.parse(if (isSignUp) signUpUrl else signInUrl),
                Uri.parse(tokenUrl),
                null,
                Uri.parse(signOutUrl)
        )
    }

    private fun getAuthRequest(isSignUp: Boolean): AuthorizationRequest {
        // Requests the "code" response type, with the redirect URI pointing at the app's own vhx
        // scheme.
        return AuthorizationRequest.Builder(
                getAuthServiceConfiguration(isSignUp),
                Branded.oauthClientId,
                "code",
                Uri.parse(redirectUrl)
        ).build()
    }

    fun launchSsoScreenIntent(context: Context?, isSignUp: Boolean): Intent? {
        // A null context returns null before any AuthorizationService is created.
        return AuthorizationService(context ?: return null).getAuthorizationRequestIntent(
                getAuthRequest(isSignUp)
        )
    }

    fun signOutIntent(context: Context?): Intent? {
        val logoutRequest = EndSessionRequest.Builder(
                getAuthServiceConfiguration(false),
                "none",
                Uri.parse(signOutUrl))
                .build()

        return AuthorizationService(context ?: return null).getEndSessionRequestIntent(logoutRequest)
    }

    /**
     * The callback runs only for SIGN_OUT_REQUEST_CODE, so the caller must launch the sign-out
     * intent with that code. Other codes are ignored.
     */
    fun onActivityResult(requestCode: Int, onSignOut: () -> Unit) {
        if (requestCode == SIGN_OUT_REQUEST_CODE) {
            onSignOut()
        }
    }
}
