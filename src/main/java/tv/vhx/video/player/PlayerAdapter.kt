package tv.vhx.video.player

import com.vimeo.player.core.FullscreenBehavior
import com.vimeo.player.core.Player
import com.vimeo.player.ott.models.Thumbnail
import com.vimeo.player.ott.models.video.Duration
import java.util.concurrent.TimeUnit
import tv.vhx.video.VideoErrorView

/**
 * Joins the player to its controls: PlayerView's taps become player calls, and each change of the
 * player is drawn on PlayerView as a new [PlayerView.State].
 */
class PlayerAdapter(
    private val playerView: PlayerView,
    private val player: Player,
    private val fullscreenBehavior: FullscreenBehavior,
    private val onFullscreenChanged: (fullscreen: Boolean) -> Unit,
    private val onErrorButtonPressed: (VideoErrorView.ErrorType) -> Unit
) : PlayerControlsListener {

    /**
     * The player controls PlayerView can show.
     */
    enum class Action {
        PlayPause,
        Rewind,
        Forward,
        SkipNext,
        SkipPrevious,
        FullScreen,
        Subtitles,
        ChromeCast,
    }

    private var state = PlayerView.State()

    init {
        player.fullscreenBehavior = fullscreenBehavior
        player.setListener { render() }
        fullscreenBehavior.onFullscreenChanged = { fullscreen ->
            render()
            onFullscreenChanged(fullscreen)
        }
        playerView.setPlayerControlsListener(this)
        playerView.setState(state)
    }

    /**
     * Shows [thumbnail] until the video plays.
     */
    fun setThumbnail(thumbnail: Thumbnail?) {
        update(state.copy(thumbnail = thumbnail))
    }

    /**
     * Shows [error] over the player, or clears it with null.
     */
    fun setError(error: VideoErrorView.ErrorType?) {
        update(state.copy(error = error, isLoading = false))
    }

    private fun render() {
        val playbackState = when (player.state) {
            Player.State.IDLE -> PlayerView.PlaybackState.IDLE
            Player.State.READY -> PlayerView.PlaybackState.READY
            Player.State.PLAYING -> PlayerView.PlaybackState.PLAYING
            Player.State.PAUSED -> PlayerView.PlaybackState.PAUSED
            Player.State.ENDED -> PlayerView.PlaybackState.ENDED
        }
        val loaded = player.state != Player.State.IDLE
        val isLive = player.playbackInfo?.isLive == true
        val duration = Duration(TimeUnit.MILLISECONDS.toSeconds(player.durationMs))
        val position = Duration(TimeUnit.MILLISECONDS.toSeconds(player.positionMs))
        update(
            state.copy(
                showThumbnail = !loaded,
                showHUD = loaded,
                isLoading = false,
                isFullscreen = fullscreenBehavior.isFullscreen(),
                playbackState = playbackState,
                // A live stream cannot be moved through, so it only plays, pauses and fills the screen.
                actions = if (isLive) {
                    mapOf(Action.PlayPause to loaded, Action.FullScreen to true)
                } else {
                    mapOf(
                        Action.PlayPause to loaded,
                        Action.Rewind to loaded,
                        Action.Forward to loaded,
                        Action.FullScreen to true
                    )
                },
                showSeekBar = loaded && !isLive,
                videoDuration = duration,
                currentTime = position,
                timeLabel = if (loaded && !isLive) "${position.clock} / ${duration.clock}" else ""
            )
        )
    }

    private fun update(newState: PlayerView.State) {
        state = newState
        playerView.setState(state)
    }

    private val Duration.clock: String
        get() = String.format("%d:%02d", minutes, seconds % 60)

    override fun onSeeking(progressSec: Int) {}

    override fun onFinishSeeking(progressSec: Int) {
        player.seekTo(TimeUnit.SECONDS.toMillis(progressSec.toLong()))
    }

    override fun onPlayPausePressed() {
        if (player.state == Player.State.PLAYING) player.pause() else player.play()
    }

    // Skipping needs a playlist, which this player is never given.
    override fun onSkipNextPressed() {}

    override fun onSkipPreviousPressed() {}

    override fun onForwardPressed() {
        player.seekTo(player.positionMs + SEEK_STEP_MS)
    }

    override fun onBackwardPressed() {
        player.seekTo(player.positionMs - SEEK_STEP_MS)
    }

    override fun onFullScreenPressed() {
        if (fullscreenBehavior.isFullscreen()) fullscreenBehavior.exitFullscreen() else fullscreenBehavior.enterFullscreen()
    }

    // Subtitles, the next-video popup and the playback settings are never offered (see render),
    // so their buttons cannot be pressed.
    override fun onSubtitlePressed() {}

    override fun onErrorButtonPressed(error: VideoErrorView.ErrorType) {
        onErrorButtonPressed.invoke(error)
    }

    override fun onContinuousPopupPressed() {}

    override fun onContinuousPopupDismissPressed() {}

    override fun onPlaybackSettingsPressed() {}

    companion object {
        private const val SEEK_STEP_MS = 10_000L
    }
}
