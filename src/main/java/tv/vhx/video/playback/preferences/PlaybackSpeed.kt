package tv.vhx.video.playback.preferences

/**
 * The speeds a video can play at, each with the rate [value] the player is given and Preferences
 * stores.
 */
enum class PlaybackSpeed(val value: Float) {
    HALF(0.5f),
    THREE_QUARTERS(0.75f),
    NORMAL(1f),
    ONE_AND_A_QUARTER(1.25f),
    ONE_AND_A_HALF(1.5f),
    DOUBLE(2f);

    /**
     * Matches by exact float equality, so a stored 1.2 falls back to NORMAL, not the nearest
     * speed.
     */
    companion object {
        /**
         * The speed stored as [value]; a value that matches none (an older or edited setting)
         * plays at normal speed.
         */
        fun valueOf(value: Float): PlaybackSpeed = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
