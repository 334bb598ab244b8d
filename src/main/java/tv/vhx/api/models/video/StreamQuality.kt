/*
 * Lists three stream quality caps on video height and bitrate. HIGH uses Int maximums, so it caps
 * neither. Lookups find a constant by its display label or by its exact height, and each constant
 * maps to a settings label resource.
 */
package tv.vhx.api.models.video

import tv.vhx.R

enum class StreamQuality(val maxVideoHeight: Int, val maxBitrate: Int) {
    HIGH(Integer.MAX_VALUE, Integer.MAX_VALUE),
    MEDIUM(540, 2000000),
    LOW(360, 1000000);

    companion object {
        /**
         * Compares against the toString labels "High", "Medium" and "Low", not the constant names.
         * So "HIGH" returns null.
         */
        fun from(name: String): StreamQuality? {
            for (quality in StreamQuality.values()) {
                if (name == quality.toString()) {
                    return quality
                }
            }
            return null
        }

        /**
         * Only an exact height matches: 540 gives MEDIUM, 360 gives LOW, and any other value gives
         * null.
         */
        fun from(quality: Int): StreamQuality? {
            for (streamQuality in StreamQuality.values()) {
                if (quality == streamQuality.maxVideoHeight) {
                    return streamQuality
                }
            }
            return null
        }
    }

    override fun toString(): String {
        // Works by comparing heights. The three heights differ, so each constant gets its own
        // label.
        return if (maxVideoHeight == MEDIUM.maxVideoHeight) {
            "Medium"
        } else if (maxVideoHeight == LOW.maxVideoHeight) {
            "Low"
        } else {
            "High"
        }
    }

    val entryName: Int
        get() = when (this) {
            // The uncapped quality is presented with the auto option text.
            HIGH -> R.string.settings_stream_quality_option_auto_text
            MEDIUM -> R.string.settings_stream_quality_option_medium_text
            LOW -> R.string.settings_stream_quality_option_low_text
        }
}
