package tv.vhx.ui.access

/**
 * Holds an OAuth authorization code, which can be filled in later, together with its code
 * verifier.
 */
data class SsoData(
        var authCode: String? = null,
        val codeVerifier: String? = null
)
