/*
 * Gson-mapped holder for an ad URL read from the JSON "url" field.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class Ads(
        @SerializedName("url")
        val url: String?
)
