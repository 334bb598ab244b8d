package tv.vhx.tv.home.search

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.vhx.VHXApplication
import tv.vhx.server.OttStandInServer

/**
 * TV search against the stand-in server: result rows, then an error and its retry.
 */
@RunWith(RobolectricTestRunner::class)
class TvSearchViewModelTest {

    /**
     * Runs the main looper until [condition] holds, while requests finish on other threads.
     */
    private fun waitUntil(condition: () -> Boolean) = assertTrue(tv.vhx.ui.access.waitUntil(condition = condition))

    @Test
    fun searchShowsRowsAndRetriesAfterAnError() {
        // This test uses its own server because it stops it below; the shared one stays up for
        // other tests.
        val server = OttStandInServer().start()
        VHXApplication.preferences.setBaseUrl(server.baseUrl)
        val model = TvSearchViewModel()

        model.search("Harbor")
        waitUntil { !model.searchState.value.showLoading }
        val rows = model.searchState.value.listRows
        assertTrue(rows.isNotEmpty())
        // The first row's header ends with the video count, for example "(3)" when three videos
        // match.
        assertTrue(rows.first().headerItem.name.endsWith("(${model.videosCount})"))

        // With the server stopped, the next search fails.
        server.stop()
        model.search("Lighthouse")
        waitUntil { model.searchState.value.showError }
        model.retry()
        // The same query is asked again.
        assertTrue(model.searchState.value.showLoading)
        assertEquals("Lighthouse", model.searchState.value.query)
    }
}
