/*
 * Lists client platforms; each constant serializes through Gson as the same string it also carries
 * in id.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName

enum class PlatformIdentifier(val id: String) {
    @SerializedName(ANDROID) Android("android"),
    @SerializedName(ANDROID_TV) AndroidTv("android-tv"),
    @SerializedName(FIRE_TV) FireTv("fire-tv");

    companion object {
        const val ANDROID = "android"
        const val ANDROID_TV = "android-tv"
        const val FIRE_TV = "fire-tv"
    }
}
