/*
 * Gson-mapped marketing opt-in default, null when the JSON omits the key.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class MarketingOptIn(
        @SerializedName("default")
        val `default`: Boolean?
)
