/*
 * A custom ConstraintLayout that inflates the player layout, passes every user action on its
 * controls to one PlayerControlsListener, and redraws itself from a whole State snapshot on each
 * setState call. Input flows out through the listener. Display changes flow in only through
 * setState, which sets visibility, enablement and content of the subviews from that snapshot. Each
 * control's presence and enablement come from the State's per-action map. The listener can be
 * replaced or cleared at any time, because every callback uses a safe call and drops the event
 * while it is null.
 */
package tv.vhx.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.mediarouter.app.MediaRouteButton

import com.vimeo.player.controls.ContinuousPopupView
import com.vimeo.player.ott.live.OttLiveStreamManager
import com.vimeo.player.ott.models.Thumbnail
import com.vimeo.player.ott.models.video.Duration

import java.util.concurrent.TimeUnit

import tv.vhx.R
import tv.vhx.extension.toHtml
import tv.vhx.extension.setViewCutoutInsetListener
import tv.vhx.util.imaging.ImageHelper
import tv.vhx.util.imaging.loadImage
import tv.vhx.video.VideoErrorView

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Nullable on purpose; every control callback uses a safe call, so input that arrives before a
     * listener is set, or after it is cleared, is dropped.
     */
    private var playerControlsListener: PlayerControlsListener? = null

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // The seek bar works in whole seconds because setState sets its max and progress from
        // durations in seconds, so the progress reported here is a second count.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // setState assigns progress programmatically on every update, which also fires this
            // callback; without this check each state refresh would be reported as a user seek.
            if (fromUser) {
                playerControlsListener?.onSeeking(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) { }

        // Sends the final position once the finger lifts, while onSeeking above reports each
        // intermediate position during the drag.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            playerControlsListener?.onFinishSeeking(seekBar.progress)
        }
    }

    // initialize subviews
    private val playButton: ImageView
    private val subtitleButton: ImageView
    private val backwardButton: ImageView
    private val skipPreviousButton: ImageView
    private val skipNextButton: ImageView
    private val forwardButton: ImageView
    private val seekBar: SeekBar
    private val timeLabelView: TextView
    private val continuousPopupView: ContinuousPopupView
    val continuousPopupContainer: FrameLayout
    private val fullScreenButton: ImageView
    private val loadingSpinner: ProgressBar
    val controlsContainer: ConstraintLayout
    private val centerControlsContainer: ConstraintLayout
    private val bottomControlsContainer: ConstraintLayout
    private val bottomButtonsContainer: LinearLayout
    private val videoErrorView: VideoErrorView
    private val videoThumbnail: ImageView
    val videoContainer: FrameLayout
    val castMediaButton: MediaRouteButton
    private val liveIndicatorView: View
    private val liveIndicatorDot: View
    private val blockingView: View
    private val blockingMessage: TextView
    private val castMediaButtonContainer: FrameLayout
    private val playbackPreferencesButton: ImageView

    init {
        // The layout must be inflated before any lookup, because every findViewById below searches
        // the children this call adds.
        View.inflate(context, R.layout.player_view, this)

        // Each id must exist in player_view with a view of the declared type, since these non-null
        // vals are all assigned here during construction.
        playButton = findViewById(R.id.play_button)
        subtitleButton = findViewById(R.id.btn_subtitle)
        backwardButton = findViewById(R.id.btn_backward)
        skipPreviousButton = findViewById(R.id.btn_skip_previous)
        skipNextButton = findViewById(R.id.btn_skip_next)
        forwardButton = findViewById(R.id.btn_forward)
        seekBar = findViewById(R.id.seek_bar)
        timeLabelView = findViewById(R.id.tv_time_label)
        continuousPopupView = findViewById(R.id.continuous_popup)
        continuousPopupContainer = findViewById(R.id.continuous_popup_container)
        fullScreenButton = findViewById(R.id.btn_full_screen)
        loadingSpinner = findViewById(R.id.buffering_progress_bar)
        controlsContainer = findViewById(R.id.controls_container)
        centerControlsContainer = findViewById(R.id.center_controls_container)
        bottomControlsContainer = findViewById(R.id.bottom_controls_container)
        bottomButtonsContainer = findViewById(R.id.bottom_buttons_container)
        videoErrorView = findViewById(R.id.video_error_view)
        videoThumbnail = findViewById(R.id.video_thumbnail)
        videoContainer = findViewById(R.id.video_wrapper)
        castMediaButton = findViewById(R.id.media_route_button)
        liveIndicatorView = findViewById(R.id.live_indicator_view)
        liveIndicatorDot = findViewById(R.id.live_indicator_icon)
        blockingView = findViewById(R.id.blocking_view)
        blockingMessage = findViewById(R.id.blocking_message_textview)
        castMediaButtonContainer = findViewById(R.id.media_route_container)
        playbackPreferencesButton = findViewById(R.id.btn_playback_preferences)

        seekBar.setOnSeekBarChangeListener(seekBarListener)

        playButton.setOnClickListener {
            playerControlsListener?.onPlayPausePressed()
        }

        skipNextButton.setOnClickListener {
            playerControlsListener?.onSkipNextPressed()
        }

        skipPreviousButton.setOnClickListener {
            playerControlsListener?.onSkipPreviousPressed()
        }

        forwardButton.setOnClickListener {
            playerControlsListener?.onForwardPressed()
        }

        backwardButton.setOnClickListener {
            playerControlsListener?.onBackwardPressed()
        }

        fullScreenButton.setOnClickListener {
            playerControlsListener?.onFullScreenPressed()
        }

        subtitleButton.setOnClickListener {
            playerControlsListener?.onSubtitlePressed()
        }

        videoErrorView.setActionPressed {
            playerControlsListener?.onErrorButtonPressed(it)
        }

        // After reporting the press, a click on the dismiss button is simulated, so choosing the
        // popup also runs the popup's own dismiss handling.
        continuousPopupView.setOnClickListener {
            playerControlsListener?.onContinuousPopupPressed()
            continuousPopupView.dismissButton.callOnClick()
        }

        continuousPopupView.setOnDismissListener {
            playerControlsListener?.onContinuousPopupDismissPressed()
        }

        playbackPreferencesButton.setOnClickListener {
            playerControlsListener?.onPlaybackSettingsPressed()
        }

        applyWindowInsetsListeners()
    }

    /**
     * Applies the same cutout-inset extension to the center and bottom control bars, the
     * continuous popup and the preferences button.
     */
    private fun applyWindowInsetsListeners() {
        centerControlsContainer.setViewCutoutInsetListener()
        bottomControlsContainer.setViewCutoutInsetListener()
        continuousPopupView.setViewCutoutInsetListener()
        playbackPreferencesButton.setViewCutoutInsetListener()
    }

    fun setPlayerControlsListener(listener: PlayerControlsListener?) {
        playerControlsListener = listener
    }

    /**
     * Controls and spinner visibility are set before the error check, so they still follow the
     * state when an error is shown. With an error, the method returns early, and the thumbnail,
     * popup, seek bar, live and preferences views keep whatever the previous call set.
     */
    fun setState(state: State) {
        controlsContainer.isVisible = state.showHUD
        loadingSpinner.isVisible = state.isLoading

        if (state.error != null) {
            videoErrorView.showAs(state.error)
            return
        } else {
            videoErrorView.isVisible = false
        }

        videoThumbnail.isVisible = state.showThumbnail

        // the tag holds the last loaded URL so the image is only reloaded when it changes
        val thumbnailURL = state.thumbnail?.medium ?: state.thumbnail?.small
        // Falls back from the medium to the small URL. For example, medium null and small "u"
        // loads "u" once, and later calls with the same URL skip the load. A null URL replacing a
        // loaded one clears the drawable.
        if (videoThumbnail.tag != thumbnailURL) {
            videoThumbnail.tag = thumbnailURL
            if (thumbnailURL != null) {
                videoThumbnail.loadImage(thumbnailURL)
            } else {
                videoThumbnail.setImageDrawable(null)
            }
        }

        updateControlsViews(state)

        val continuousPopupInfo = state.continuousPopupInfo
        if (continuousPopupInfo != null) {
            continuousPopupContainer.visibility = View.VISIBLE
            continuousPopupView.title = continuousPopupInfo.title
            continuousPopupView.description = continuousPopupInfo.description
            ImageHelper.load(continuousPopupView.thumbnailImageView, continuousPopupInfo.thumbnailURL)

            // Only a remaining time of exactly 1 takes the singular string; 0, 2 or 5 all take the
            // plural one.
            val rawFormatText =
                if (continuousPopupInfo.remainingTime == 1) {
                    resources.getString(R.string.video_player_continuous_playback_remaining_time_text)
                } else {
                    resources.getString(R.string.video_player_continuous_playback_remaining_time_plural_text)
                }


            // The number is passed as a String, so the format resource must take a %s placeholder;
            // for 5 the argument is "5".
            val formattedText = String.format(rawFormatText, continuousPopupInfo.remainingTime.toString())
            val continuousPlaybackMessageText = resources.getString(R.string.video_player_continuous_playback_message_text)
            // The message is followed by the remaining-time text wrapped in strong tags, and
            // toHtml turns it into styled text so that part shows in bold.
            val finalDescriptionHtml = "$continuousPlaybackMessageText <strong>$formattedText</strong>".toHtml()

            continuousPopupView.descriptionTextView.text = finalDescriptionHtml
        } else {
            continuousPopupContainer.visibility = View.GONE
        }

        // Max and progress are cut to whole seconds by toInt. The buffered position is in
        // milliseconds, so 90500 becomes 90 secondary progress.
        seekBar.max = state.videoDuration.seconds.toInt()
        seekBar.progress = state.currentTime.seconds.toInt()
        seekBar.secondaryProgress = TimeUnit.MILLISECONDS.toSeconds(state.bufferedPosition).toInt()
        seekBar.isVisible = state.showSeekBar
        // The label is hidden when the seek bar is hidden or the label is empty, but its text is
        // updated either way.
        timeLabelView.isVisible = state.showSeekBar && state.timeLabel.isNotEmpty()
        timeLabelView.text = state.timeLabel

        // The blocking overlay depends only on whether a message is present, not on the liveEvent
        // value.
        blockingView.isVisible = state.liveEventMessage != null
        blockingMessage.text = state.liveEventMessage
        // The indicator and its activated dot both track the same check, so they appear and
        // activate together only for a Ready live event.
        liveIndicatorView.isVisible = state.liveEvent is OttLiveStreamManager.LiveEvent.Ready
        liveIndicatorDot.isActivated = state.liveEvent is OttLiveStreamManager.LiveEvent.Ready

        playbackPreferencesButton.isVisible = state.showPreferencesButton
    }

    /**
     * A key in the actions map makes a button visible, and its value sets enablement. Values in
     * the map are non-null Booleans, so the ?: fallbacks apply only to absent keys, whose buttons
     * are hidden anyway.
     */
    private fun updateControlsViews(state: State) {
        val actions = state.actions
        playButton.isVisible = actions.containsKey(PlayerAdapter.Action.PlayPause)
        playButton.isEnabled = actions[PlayerAdapter.Action.PlayPause] ?: true
        // The when is exhaustive over the enum, so a new PlaybackState needs a branch here. Only
        // PLAYING shows the pause icon; every other state shows play.
        val playPauseDrawable = when (state.playbackState) {
            PlaybackState.PLAYING -> ContextCompat.getDrawable(context, R.drawable.ic_controls_pause)
            PlaybackState.READY,
            PlaybackState.PAUSED,
            PlaybackState.ENDED,
            PlaybackState.IDLE -> ContextCompat.getDrawable(context, R.drawable.ic_controls_play)
        }
        playButton.setImageDrawable(playPauseDrawable)

        backwardButton.isVisible = actions.containsKey(PlayerAdapter.Action.Rewind)
        backwardButton.isEnabled = actions[PlayerAdapter.Action.Rewind] ?: true

        forwardButton.isVisible = actions.containsKey(PlayerAdapter.Action.Forward)
        forwardButton.isEnabled = actions[PlayerAdapter.Action.Forward] ?: true

        skipNextButton.isVisible = actions.containsKey(PlayerAdapter.Action.SkipNext)
        skipNextButton.isEnabled = actions[PlayerAdapter.Action.SkipNext] ?: true

        skipPreviousButton.isVisible = actions.containsKey(PlayerAdapter.Action.SkipPrevious)
        skipPreviousButton.isEnabled = actions[PlayerAdapter.Action.SkipPrevious] ?: true

        fullScreenButton.isVisible = actions.containsKey(PlayerAdapter.Action.FullScreen)
        fullScreenButton.isEnabled = actions[PlayerAdapter.Action.FullScreen] ?: true
        // Selected state mirrors fullscreen, letting a selector drawable show the matching icon.
        fullScreenButton.isSelected = state.isFullscreen

        subtitleButton.isVisible = actions.containsKey(PlayerAdapter.Action.Subtitles)
        // Unlike the other buttons, the subtitle value drives selection rather than enablement, so
        // a present subtitle action always leaves the button clickable.
        subtitleButton.isSelected = actions[PlayerAdapter.Action.Subtitles] ?: true

        // Visibility is set on the container, not the button. The enablement fallback is false
        // here instead of true, though with the key absent the container is hidden.
        castMediaButtonContainer.isVisible = actions.containsKey(PlayerAdapter.Action.ChromeCast)
        castMediaButton.isEnabled = actions[PlayerAdapter.Action.ChromeCast] ?: false
    }

    /**
     * An immutable snapshot applied whole by setState. The defaults describe a starting screen:
     * thumbnail and spinner shown, HUD, seek bar and preferences hidden, no actions, so no buttons
     * appear.
     */
    data class State(
        val thumbnail: Thumbnail? = null,
        val showThumbnail: Boolean = true,
        val showHUD: Boolean = false,
        val isLoading: Boolean = true,
        val isFullscreen: Boolean = false,
        val playbackState: PlaybackState = PlaybackState.IDLE,
        val actions: Map<PlayerAdapter.Action, Boolean> = emptyMap(),
        val showSeekBar: Boolean = false,
        val videoDuration: Duration = Duration.UNKNOWN,
        val currentTime: Duration = Duration.UNKNOWN,
        val bufferedPosition: Long = 0L,
        val timeLabel: String = "",
        val error: VideoErrorView.ErrorType? = null,
        val continuousPopupInfo: ContinuousPopupInfo? = null,
        val liveEvent: OttLiveStreamManager.LiveEvent? = null,
        val liveEventMessage: CharSequence? = null,
        val showPreferencesButton: Boolean = false
    )

    /**
     * The view only tells PLAYING apart from the other states, to pick the pause icon; the
     * remaining four all show play.
     */
    enum class PlaybackState {
        IDLE,
        READY,
        PLAYING,
        PAUSED,
        ENDED
    }
}
