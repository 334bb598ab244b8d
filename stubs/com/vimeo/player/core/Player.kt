// Stand-in for the vendor player SDK's player, written from the app's PlayerAdapter and
// VideoDetailsFragment. It decodes nothing: it keeps the state a real player would report.
package com.vimeo.player.core

/**
 * Plays one video at a time. Positions are in milliseconds; every change is reported to the
 * listener.
 */
class Player {

    enum class State { IDLE, READY, PLAYING, PAUSED, ENDED }

    var state = State.IDLE
        private set

    var playbackInfo: PlaybackInfo? = null
        private set

    var positionMs = 0L
        private set

    /**
     * The loaded video's length, or 0 while it is unknown (nothing loaded, or a live stream).
     */
    val durationMs: Long
        get() = playbackInfo?.videoDuration?.seconds?.takeIf { it > 0 }?.times(1000) ?: 0L

    var fullscreenBehavior: FullscreenBehavior? = null

    private var listener: ((Player) -> Unit)? = null

    fun setListener(listener: ((Player) -> Unit)?) {
        this.listener = listener
    }

    fun load(playbackInfo: PlaybackInfo) {
        this.playbackInfo = playbackInfo
        positionMs = 0L
        state = State.READY
        listener?.invoke(this)
    }

    fun play() {
        if (state == State.IDLE) return
        if (state == State.ENDED) positionMs = 0L
        state = State.PLAYING
        listener?.invoke(this)
    }

    fun pause() {
        if (state != State.PLAYING) return
        state = State.PAUSED
        listener?.invoke(this)
    }

    /**
     * Moves to [positionMs], kept within the video; reaching the end ends playback.
     */
    fun seekTo(positionMs: Long) {
        if (state == State.IDLE) return
        val duration = durationMs
        this.positionMs = if (duration > 0) positionMs.coerceIn(0L, duration) else positionMs.coerceAtLeast(0L)
        if (duration > 0 && this.positionMs == duration) state = State.ENDED
        listener?.invoke(this)
    }

    fun release() {
        playbackInfo = null
        positionMs = 0L
        state = State.IDLE
        listener = null
    }
}
