// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.OttPlayState, written from
// the app's PlayState.
package com.vimeo.player.ott.models.video

/**
 * How far a viewer got in a video.
 */
interface OttPlayState {
    val videoId: Long

    /**
     * When the position was saved.
     */
    val timestamp: Long
    val completed: Boolean

    /**
     * The position, in milliseconds.
     */
    val timecode: Long

    /**
     * The video's length, in milliseconds.
     */
    val duration: Long
}
