/*
 * Both fields default to null, so a caller can set only the name or only the opt-in.
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel

data class NewUserSettings(
    @SerializedName("name") val name: String? = null,
    @SerializedName("marketing_opt_in") val marketingOptIn: Boolean? = null
):JSONModel()
