/*
 * Gson-mapped API error body holding a numeric code, a message and optional details with a limit.
 * The companion has named codes that callers can compare against code.
 */
package tv.vhx.api.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("details")
    val details: Details? = null
) {

    data class Details(
        @SerializedName("limit")
        val limit: Int
    )

    companion object {
        const val GEO_BLOCKED_CODE = 2000
        const val CONCURRENT_VIEWING_CODE = 5100
        const val MAXIMUM_PAGES_REACHED_CODE = 3012
    }
}
