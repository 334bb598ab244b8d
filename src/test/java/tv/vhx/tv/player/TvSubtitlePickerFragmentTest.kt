package tv.vhx.tv.player

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.vhx.emulateDevice
import tv.vhx.launchApp
import tv.vhx.tv.home.TvHomeActivity

/**
 * The subtitle picker lists "none" and the tracks, checks the current one and reports the pick.
 */
@RunWith(RobolectricTestRunner::class)
class TvSubtitlePickerFragmentTest {

    @Test
    fun pickerReportsTheChosenTrack() {
        emulateDevice("tv")
        val home = launchApp() as TvHomeActivity
        var picked: Int? = null
        val picker = TvSubtitlePickerFragment().apply {
            arguments = bundleOf(
                TEXT_TRACK_ARRAY_EXTRA to arrayListOf("English", "Português"),
                CURRENT_TEXT_TRACK_INDEX_EXTRA to 0
            )
            subtitleSelectedListener = { picked = it }
        }
        GuidedStepSupportFragment.add(home.supportFragmentManager, picker)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(-1L, 0L, 1L), picker.actions.map { it.id })
        assertTrue(picker.actions[1].isChecked)
        picker.onGuidedActionClicked(picker.actions[2])
        assertEquals(1, picked)
    }
}
