/*
 * Download quality tiers, each tied to a minimum bitrate and shown to users through a string
 * resource.
 */
package tv.vhx.api.models.video

import androidx.annotation.StringRes
import tv.vhx.R

enum class DownloadQuality(val minBitrate: Int) {

    HIGH(3500000),
    MEDIUM(2000000),
    LOW(1000000);

    companion object {
        /**
         * Matches against toString(), such as "Medium", not the constant name, so "MEDIUM" returns
         * null.
         */
        fun from(name: String): DownloadQuality? {
            values().forEach {
                if (name == it.toString()) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * Chooses by bitrate, so any value other than MEDIUM's or LOW's reads as "High".
     */
    override fun toString(): String = when (minBitrate) {
        MEDIUM.minBitrate -> "Medium"
        LOW.minBitrate -> "Low"
        else -> "High"
    }

    @StringRes
    fun getEntryName(): Int = when (this) {
        HIGH -> R.string.settings_download_quality_option_high_text
        MEDIUM -> R.string.settings_download_quality_option_medium_text
        LOW -> R.string.settings_download_quality_option_low_text
    }
}
