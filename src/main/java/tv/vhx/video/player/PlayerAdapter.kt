package tv.vhx.video.player

import com.vimeo.player.core.FullscreenBehavior
import com.vimeo.player.core.Player
import com.vimeo.player.core.TextTrack
import com.vimeo.player.ott.live.OttLiveStreamManager
import com.vimeo.player.ott.models.Thumbnail
import com.vimeo.player.ott.models.video.Duration
import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.video.playstate.PlayState
import tv.vhx.api.models.video.playstate.canResume
import tv.vhx.controllers.access.AccessController
import tv.vhx.extension.addToContainer
import tv.vhx.extension.getLanguageOrLabel
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded
import tv.vhx.video.VideoErrorView

/**
 * Joins the player to its controls: PlayerView's taps become player calls, and each change of the
 * player is drawn on PlayerView as a new [PlayerView.State]. Subtitles are offered only where the
 * screen has a picker for them, [onSubtitlePressed].
 */
class PlayerAdapter(
    private val playerView: PlayerView,
    private val player: Player,
    private val fullscreenBehavior: FullscreenBehavior,
    private val onFullscreenChanged: (fullscreen: Boolean) -> Unit,
    private val onErrorButtonPressed: (VideoErrorView.ErrorType) -> Unit,
    private val onVideoChanged: (OttVideo) -> Unit = {},
    private val onSubtitlePressed: (() -> Unit)? = null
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
    // Kept to tell a real state change from other player notifications, so saving and end handling
    // run once per change.
    private var playerState = player.state
    private val disposables = CompositeDisposable()

    private var video: OttVideo? = null

    /**
     * The video after this one in its up next, when the viewer may watch it.
     */
    private var upNext: OttVideo? = null

    /**
     * The videos this player played before the current one, the latest last.
     */
    private val previousVideos = mutableListOf<OttVideo>()

    /**
     * The text tracks of the loaded video that the viewer's choice was applied to.
     */
    private var textTracks = emptyList<TextTrack>()

    // Each second takes one from the next video's countdown; at zero the next video plays.
    private val countdownTick = object : Runnable {
        override fun run() {
            val info = state.continuousPopupInfo ?: return
            // From 10, the ticks show 9 down to 1 and the tick after 1 plays the next video: about
            // 10 seconds after the popup appears.
            if (info.remainingTime > 1) {
                update(state.copy(continuousPopupInfo = info.copy(remainingTime = info.remainingTime - 1)))
                VHXApplication.uiHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            } else {
                onContinuousPopupPressed()
            }
        }
    }

    init {
        player.fullscreenBehavior = fullscreenBehavior
        player.setListener { onPlayerChanged() }
        // Rendered before the screen is told, so the controls already match the new mode.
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

    /**
     * Loads [video] and plays it when [play] is true. With [resume] it starts where the viewer
     * stopped, when they stopped part way.
     */
    fun load(video: OttVideo, resume: Boolean, play: Boolean) {
        this.video = video
        // Cleared so skip next and the countdown never offer the previous video's up next while
        // the new one is fetched.
        upNext = null
        // A countdown to the next video ends with the video it belonged to.
        onContinuousPopupDismissPressed()
        // Only a stored play state that canResume moves the start; no state or a failed read
        // starts at 0.
        val position = if (resume) {
            VHXApplication.offlineContentDatabase.playStates().playStateSingle(video.id)
                .map { playState -> playState?.takeIf { it.canResume }?.timecode ?: 0L }
                .onErrorReturnItem(0L)
        } else {
            Single.just(0L)
        }
        position
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { positionMs ->
                player.load(video.getPlaybackInfoBuilder().build())
                // Zero means the start, so no seek is made.
                if (positionMs > 0) player.seekTo(positionMs)
                if (play) player.play()
            }
            .addToContainer(disposables)
        RestClient.apiServicesV2.fetchUpNextVideos(Branded.siteId.toString(), video.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                // The licence check stays: a locked next video is not offered.
                upNext = page.items.filterIsInstance<OttVideo>().firstOrNull()?.takeIf { AccessController.canWatch(ItemContext(it)) }
                // Redrawn so SkipNext appears. A failed fetch is ignored and leaves upNext null,
                // so neither skip next nor the countdown is offered.
                render()
            }, {})
            .addToContainer(disposables)
    }

    /**
     * Shows [track], or no subtitles with null, and keeps the choice for the next videos.
     */
    fun selectTextTrack(track: TextTrack?) {
        player.selectTextTrack(track)
        // Stored by language or label rather than as the track, so it can match the text tracks of
        // later videos.
        VHXApplication.preferences.setTextTrackId(track.getLanguageOrLabel())
    }

    /**
     * Saves where the viewer got as the screen closes, then lets the player go.
     */
    fun release() {
        // Saved before release, since the position and duration are read from the player. The
        // dismiss stops a pending countdown tick from loading the next video afterwards.
        savePlayState()
        onContinuousPopupDismissPressed()
        disposables.clear()
        player.release()
    }

    /**
     * The position is saved whenever playback pauses or ends; an ended video loops, or with
     * continuous playback its up next is announced. Once the video's text tracks are known, the
     * viewer's chosen one shows.
     */
    private fun onPlayerChanged() {
        val changed = player.state != playerState
        playerState = player.state
        // The choice is applied only when the track list changes, so each newly loaded video gets
        // it once and a pick made afterwards is not overridden on every notification.
        if (player.textTracks != textTracks) {
            textTracks = player.textTracks
            if (textTracks.isNotEmpty()) player.selectTextTrack(VHXApplication.preferences.getSelectedTrack(textTracks))
        }
        // Only on a change, so repeated notifications while paused write nothing more.
        if (changed && (player.state == Player.State.PAUSED || player.state == Player.State.ENDED)) savePlayState()
        render()
        val next = upNext
        if (changed && player.state == Player.State.ENDED) {
            when {
                // Looping wins over continuous playback; with neither, an ended video just stays
                // ended.
                VHXApplication.preferences.loopVideos -> player.play()
                VHXApplication.preferences.continuousPlayback && next != null -> {
                    val info = ContinuousPopupInfo(next.title, next.description, next.thumbnails?.aspectRatio16by9?.medium, COUNTDOWN_SECONDS)
                    update(state.copy(continuousPopupInfo = info))
                    VHXApplication.uiHandler.postDelayed(countdownTick, TimeUnit.SECONDS.toMillis(1))
                }
            }
        }
    }

    private fun savePlayState() {
        // Nothing is saved while no video is loaded.
        val info = player.playbackInfo ?: return
        VHXApplication.offlineContentDatabase.playStates().save(
            PlayState(
                videoId = info.videoId,
                timeCodeInSeconds = TimeUnit.MILLISECONDS.toSeconds(player.positionMs),
                durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(player.durationMs),
                timestamp = System.currentTimeMillis(),
                completed = player.state == Player.State.ENDED
            )
        )?.subscribeOn(Schedulers.io())?.subscribe()
    }

    /**
     * Plays [next], keeping the current video for skip previous.
     */
    private fun playNext(next: OttVideo) {
        // Skip previous calls moveTo directly, so the video it leaves is not pushed here and the
        // list keeps shrinking.
        video?.let { previousVideos.add(it) }
        moveTo(next)
    }

    /**
     * Plays [video] from its start, and tells the screen the player moved to it.
     */
    private fun moveTo(video: OttVideo) {
        load(video, resume = false, play = true)
        onVideoChanged(video)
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
                    listOfNotNull(
                        Action.PlayPause to loaded,
                        Action.Rewind to loaded,
                        Action.Forward to loaded,
                        (Action.SkipNext to true).takeIf { upNext != null },
                        (Action.SkipPrevious to true).takeIf { previousVideos.isNotEmpty() },
                        // Selected while a text track shows.
                        (Action.Subtitles to (player.selectedTextTrack != null)).takeIf { onSubtitlePressed != null && player.textTracks.isNotEmpty() },
                        Action.FullScreen to true
                    ).toMap()
                },
                showSeekBar = loaded && !isLive,
                videoDuration = duration,
                currentTime = position,
                timeLabel = if (loaded && !isLive) "${position.clock} / ${duration.clock}" else "",
                liveEvent = OttLiveStreamManager.LiveEvent.Ready.takeIf { isLive && player.state == Player.State.PLAYING }
            )
        )
    }

    // Every change goes through here, so the kept state and what PlayerView shows stay the same.
    private fun update(newState: PlayerView.State) {
        state = newState
        playerView.setState(state)
    }

    // Only the seconds part wraps at 60: with 125 seconds it shows 05 after the minutes.
    private val Duration.clock: String
        get() = String.format("%d:%02d", minutes, seconds % 60)

    override fun onSeeking(progressSec: Int) {}

    override fun onFinishSeeking(progressSec: Int) {
        player.seekTo(TimeUnit.SECONDS.toMillis(progressSec.toLong()))
    }

    override fun onPlayPausePressed() {
        if (player.state == Player.State.PLAYING) player.pause() else player.play()
    }

    override fun onSkipNextPressed() {
        upNext?.let { playNext(it) }
    }

    override fun onSkipPreviousPressed() {
        // Takes the video off the list, so repeated presses walk further back.
        previousVideos.removeLastOrNull()?.let(::moveTo)
    }

    override fun onForwardPressed() {
        // Steps of SEEK_STEP_MS, 10 seconds, either way.
        player.seekTo(player.positionMs + SEEK_STEP_MS)
    }

    override fun onBackwardPressed() {
        player.seekTo(player.positionMs - SEEK_STEP_MS)
    }

    override fun onFullScreenPressed() {
        if (fullscreenBehavior.isFullscreen()) fullscreenBehavior.exitFullscreen() else fullscreenBehavior.enterFullscreen()
    }

    override fun onSubtitlePressed() {
        onSubtitlePressed?.invoke()
    }

    override fun onErrorButtonPressed(error: VideoErrorView.ErrorType) {
        onErrorButtonPressed.invoke(error)
    }

    override fun onContinuousPopupPressed() {
        upNext?.let { playNext(it) }
    }

    override fun onContinuousPopupDismissPressed() {
        // Also runs with no countdown, as load and release call it every time.
        VHXApplication.uiHandler.removeCallbacks(countdownTick)
        update(state.copy(continuousPopupInfo = null))
    }

    // The playback settings are never offered (see render), so their button cannot be pressed.
    override fun onPlaybackSettingsPressed() {}

    companion object {
        private const val SEEK_STEP_MS = 10_000L
        /**
         * The first remaining time the popup shows, in seconds.
         */
        private const val COUNTDOWN_SECONDS = 10
    }
}
