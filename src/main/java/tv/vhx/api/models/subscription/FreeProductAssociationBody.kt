/*
 * JSON body linking a product URI to a plan, which defaults to "free".
 */
package tv.vhx.api.models.subscription

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.JSONModel

data class FreeProductAssociationBody(
        @SerializedName("plan") val plan: String? = "free",
        @SerializedName("product") var productUri: String?
): JSONModel()
