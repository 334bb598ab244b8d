/*
 * Carries a failed list request's URL, network-failure flag and message.
 */
package tv.vhx.api.legacy

data class ListReceiverError(
    val url: String? = null,
    val isNetworkError: Boolean = false,
    val message: String? = null
)
