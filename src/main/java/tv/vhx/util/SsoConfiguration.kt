/*
 * Gson model carrying the label text for the single sign-on button.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

data class SsoConfiguration(
    @SerializedName("sign_in_button_label")
    val signInButtonLabel: String?,
)
