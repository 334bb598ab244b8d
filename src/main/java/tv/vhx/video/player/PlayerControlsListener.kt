/*
 * Callbacks that PlayerView raises from its controls; PlayerAdapter implements them, turning each
 * into a player call or a screen callback.
 */
package tv.vhx.video.player

import tv.vhx.video.VideoErrorView

/**
 * What PlayerView reports from its controls; seek positions are in seconds.
 */
interface PlayerControlsListener {
    fun onSeeking(progressSec: Int)
    /**
     * PlayerAdapter seeks only here, once the drag ends; the onSeeking calls made while dragging
     * do nothing there.
     */
    fun onFinishSeeking(progressSec: Int)
    fun onPlayPausePressed()
    fun onSkipNextPressed()
    fun onSkipPreviousPressed()
    fun onForwardPressed()
    fun onBackwardPressed()
    fun onFullScreenPressed()
    fun onSubtitlePressed()
    fun onErrorButtonPressed(error: VideoErrorView.ErrorType)
    fun onContinuousPopupPressed()
    fun onContinuousPopupDismissPressed()
    fun onPlaybackSettingsPressed()
}
