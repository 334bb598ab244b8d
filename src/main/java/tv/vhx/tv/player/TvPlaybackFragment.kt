package tv.vhx.tv.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.leanback.app.GuidedStepSupportFragment
import com.vimeo.player.core.Player
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.vhx.api.RestClient
import tv.vhx.extension.getLanguageOrLabel
import tv.vhx.ui.item.ContextParent
import tv.vhx.util.Branded
import tv.vhx.video.VideoErrorView
import tv.vhx.video.player.PlayerAdapter
import tv.vhx.video.player.PlayerView
import tv.vhx.video.playback.VHXFullscreenBehavior

/**
 * Plays video [videoId] full screen on TV, with the player's controls and its subtitle picker;
 * [parent] is where the video was reached from. With [resume] it starts where the viewer stopped.
 */
class TvPlaybackFragment(
    private val videoId: Long,
    private val parent: ContextParent?,
    private val resume: Boolean = false
) : Fragment() {

    /**
     * One player for the fragment's whole life; the view and its adapter are made around it.
     */
    private val player = Player()
    private val disposables = CompositeDisposable()
    /**
     * Null outside the view's life, so callbacks go through ?. and do nothing then.
     */
    private var playerAdapter: PlayerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PlayerView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A TV screen is always full screen.
        val fullscreenBehavior = VHXFullscreenBehavior(fullscreen = true).apply { setOwnerActivity(activity) }
        // The layout of a TV screen does not change with full screen, so nothing follows its
        // changes; the error button loads the video again.
        playerAdapter = PlayerAdapter(
            view as PlayerView,
            player,
            fullscreenBehavior,
            onFullscreenChanged = {},
            onErrorButtonPressed = { load() },
            onSubtitlePressed = { showSubtitlePicker() }
        )
        // Loads as soon as the view exists, and again on every press of the error button.
        load()
    }

    private fun load() {
        // Clears an earlier error before a new attempt.
        playerAdapter?.setError(null)
        disposables.add(
            RestClient.apiServicesV2.video(Branded.siteId.toString(), videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ video ->
                    playerAdapter?.setThumbnail(video.thumbnails?.aspectRatio16by9)
                    // Playback starts at once; resume decides whether it starts where the viewer
                    // stopped.
                    playerAdapter?.load(video, resume, play = true)
                }, {
                    // Any failure to fetch the video shows the playback error, whose button runs
                    // load again.
                    playerAdapter?.setError(VideoErrorView.ErrorType.PLAYBACK)
                })
        )
    }

    /**
     * Lists the video's text tracks over the player; the pick shows, back keeps what showed.
     */
    private fun showSubtitlePicker() {
        // Read once, so the index the picker returns refers to this same list.
        val textTracks = player.textTracks
        val picker = TvSubtitlePickerFragment().apply {
            arguments = bundleOf(
                TEXT_TRACK_ARRAY_EXTRA to ArrayList(textTracks.map { it.getLanguageOrLabel() }),
                CURRENT_TEXT_TRACK_INDEX_EXTRA to textTracks.indexOf(player.selectedTextTrack)
            )
            // -1 is none, which no track has.
            subtitleSelectedListener = { index -> playerAdapter?.selectTextTrack(textTracks.getOrNull(index)) }
        }
        // Added on the parent fragment manager, over the player.
        GuidedStepSupportFragment.add(parentFragmentManager, picker)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment leaves the foreground.
        player.pause()
    }

    override fun onDestroyView() {
        // Pending requests are cancelled before the adapter is released, and the adapter is then
        // nulled, so no late response reaches it.
        disposables.clear()
        playerAdapter?.release()
        playerAdapter = null
        super.onDestroyView()
    }
}
