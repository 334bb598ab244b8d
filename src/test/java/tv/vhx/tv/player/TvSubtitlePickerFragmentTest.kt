/*
 * Attaches TvSubtitlePickerFragment as a guided step over a TV home and checks its actions and its
 * pick callback. With two track names and current index 0, the actions are none with id -1, then
 * one per track with its index as id, and the current track's action is checked.
 */
package tv.vhx.tv.player

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.vhx.home.StandInServer
import tv.vhx.tv.home.TvHomeActivity

/**
 * The subtitle picker lists "none" and the tracks, checks the current one and reports the pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvSubtitlePickerFragmentTest {

    @Test
    fun pickerReportsTheChosenTrack() {
        // startHome connects the app to StandInServer's server first, so the home has a base URL
        // and public token when built.
        val home = startHome()
        var picked: Int? = null
        val picker = TvSubtitlePickerFragment().apply {
            arguments = bundleOf(
                TEXT_TRACK_ARRAY_EXTRA to arrayListOf("English", "Português"),
                CURRENT_TEXT_TRACK_INDEX_EXTRA to 0
            )
            // Records what the picker reports, so the pick is read without a player.
            subtitleSelectedListener = { picked = it }
        }
        GuidedStepSupportFragment.add(home.supportFragmentManager, picker)
        shadowOf(Looper.getMainLooper()).idle()

        // Since none takes id -1, track index 0 is action 1.
        assertEquals(listOf(-1L, 0L, 1L), picker.actions.map { it.id })
        assertTrue(picker.actions[1].isChecked)
        // Action 2 is Português, track index 1, which the listener receives as 1.
        picker.onGuidedActionClicked(picker.actions[2])
        assertEquals(1, picked)
    }

    /**
     * Starts the TV home as the launcher does on a TV.
     */
    private fun startHome(): TvHomeActivity {
        StandInServer.connect()
        return Robolectric.buildActivity(TvHomeActivity::class.java).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
