/*
 * Gson-mapped live flags; each stays null when the JSON lacks its key.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class LiveSettings(
        @SerializedName("has_live")
        val hasLive: Boolean?,

        @SerializedName("has_live_linear")
        val hasLiveLinear: Boolean?
)
