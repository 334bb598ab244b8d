/*
 * Gson-mapped settings for heartbeat frequency and whether the user id is sent.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class SegmentSettings(
    @SerializedName("heartbeat_frequency")
    val heartbeatFrequency: Int?,
    @SerializedName("send_user_id")
    val sendUserId: Boolean?,
)
