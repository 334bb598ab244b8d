/*
 * Presents subtitle tracks as a single-choice Leanback guided step, with a disable option first.
 * Track names and the current index come from the fragment arguments. Each action's id is its
 * track index, and -1 marks disable. A click passes that id to subtitleSelectedListener and closes
 * the step. onDismissListener runs from onDestroy, so it fires on every exit, including after a
 * selection.
 */
package tv.vhx.tv.player

import android.os.Bundle
import android.view.View

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import tv.vhx.R
import tv.vhx.VHXApplication

class TvSubtitlePickerFragment : GuidedStepSupportFragment() {

    private val subtitles: List<String> by lazy { arguments?.getStringArrayList(TEXT_TRACK_ARRAY_EXTRA) ?: listOf() }
    /**
     * Missing arguments give 0, so the first track is checked rather than the disable option.
     */
    private val currentIndex: Int by lazy { arguments?.getInt(CURRENT_TEXT_TRACK_INDEX_EXTRA) ?: 0 }
    private val noneLabel = VHXApplication.getString(R.string.video_player_dialog_select_subtitle_disable_option_text)
    var subtitleSelectedListener: ((Int) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.video_player_dialog_select_subtitle_title_text),
            "",
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The disable option takes id -1 at position 0, so a current index of -1 checks it and
        // shifts every track one position down.
        add(actions, noneLabel, -1)
        subtitles.forEachIndexed { i, subtitle ->
            add(actions, subtitle, i)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offsetting current text track index because of the `Disabled` option
        setSelectedActionPosition(currentIndex + 1)
    }

    private fun add(actions: MutableList<GuidedAction>, title: String, index: Int) {
        actions.add(
            GuidedAction.Builder(activity)
                .title(title)
                .id(index.toLong())
                .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                .checked(index == currentIndex)
                .build()
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // The id maps straight back to a track index, with -1 meaning disabled; a null action
        // reports the unchanged current index.
        subtitleSelectedListener?.invoke(action?.id?.toInt() ?: currentIndex)
        finishGuidedStepSupportFragments()
    }

    override fun onDestroy() {
        // Runs on every destruction, so after a click the caller receives the selection first and
        // then the dismissal.
        onDismissListener?.invoke()

        super.onDestroy()
    }

    override fun onProvideTheme(): Int = R.style.AppTheme_LeanbackWizard
}
