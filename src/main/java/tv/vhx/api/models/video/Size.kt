/*
 * Pairs a byte count with its preformatted text, both read from JSON.
 */
package tv.vhx.api.models.video

import com.google.gson.annotations.SerializedName

data class Size(
        @SerializedName("bytes")
        var bytes: Long,

        @SerializedName("formatted")
        var formatted: String
)
