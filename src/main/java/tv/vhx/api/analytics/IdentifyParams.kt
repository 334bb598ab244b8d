/*
 * Groups one user's identify fields; only ssoId may be null.
 */
package tv.vhx.api.analytics

internal data class IdentifyParams(val userId: String, val ssoId: String?, val email: String, val name: String)
