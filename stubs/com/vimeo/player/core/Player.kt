// Stand-in for the vendor player SDK's player, written from the app's PlayerAdapter and
// VideoDetailsFragment. It decodes nothing: it keeps the state a real player would report, and the
// text tracks of the loaded video's stream.
package com.vimeo.player.core

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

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

    /**
     * The loaded video's text tracks, known once its stream is; empty until then or without any.
     */
    var textTracks: List<TextTrack> = emptyList()
        private set

    /**
     * The text track that shows, or null for none.
     */
    var selectedTextTrack: TextTrack? = null
        private set

    private var listener: ((Player) -> Unit)? = null

    fun setListener(listener: ((Player) -> Unit)?) {
        this.listener = listener
    }

    fun load(playbackInfo: PlaybackInfo) {
        this.playbackInfo = playbackInfo
        positionMs = 0L
        state = State.READY
        textTracks = emptyList()
        selectedTextTrack = null
        listener?.invoke(this)
        // The stream may be looked up online, so it is found off the main thread; a video loaded
        // meanwhile makes it stale.
        thread {
            val tracks = runCatching { playbackInfo.streamProvider.getStream()?.textTracks }.getOrNull().orEmpty()
            Handler(Looper.getMainLooper()).post {
                if (this.playbackInfo === playbackInfo) {
                    textTracks = tracks
                    listener?.invoke(this)
                }
            }
        }
    }

    /**
     * Shows [track], one of [textTracks], or no text track with null.
     */
    fun selectTextTrack(track: TextTrack?) {
        selectedTextTrack = track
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
        textTracks = emptyList()
        selectedTextTrack = null
        listener = null
    }
}
