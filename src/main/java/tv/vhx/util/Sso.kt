/*
 * Gson model for single sign-on: an on/off flag plus its configuration.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class Sso(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("config")
    val config: SsoConfiguration?,
)
