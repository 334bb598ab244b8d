/*
 * Progress is pulled rather than pushed: while the view is at least started, a loop reads
 * DLManager's downloads on the IO dispatcher and hands them to OfflineVideoAdapter, whose rows
 * show each entry's state and percentage. Taps come back through ClickListener. A download request
 * is an Rx subscription kept in disposables until the view is destroyed. A cancel calls DLManager
 * directly and reaches the list only on the next refresh.
 */
package tv.vhx.lists.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.controllers.DownloadController
import tv.vhx.extension.addToContainer
import tv.vhx.navigation.NavigationController
import tv.vhx.routing.ItemRouter
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.download.DLManager

/**
 * The Downloads tab of the library: every downloaded or downloading video with its progress. A
 * video opens its details; its button toggles the download and cancel removes it.
 */
class OfflineListFragment : BaseFragment(), OfflineVideoAdapter.ClickListener {

    override val screen: Screen = Screen.OFFLINE_VIDEOS

    /**
     * The theme flag is read once, when the fragment is built, so a theme change only reaches a
     * newly created fragment.
     */
    private val adapter = OfflineVideoAdapter(VHXApplication.preferences.useLightTheme, this)
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_offline_list, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.offline_list_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OfflineListFragment.adapter
        }
        // The download manager reports progress only when asked, so the list is read again every
        // second while it is on screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the view drops below STARTED and starts it
            // again on the next start, so no polling runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    // Only the read moves to the IO dispatcher; the submit runs back on the main
                    // thread of lifecycleScope.
                    adapter.submitList(withContext(Dispatchers.IO) { DLManager.getDownloads() })
                    delay(REFRESH_INTERVAL_MS)
                }
            }
        }
    }

    /**
     * Clearing here cancels a download request still in flight when the view goes; the polling
     * loop needs no clearing because it ends with the view's lifecycle.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = false

    override fun onItemSelected(videoWithDownload: OfflineVideoWithDownload) {
        (activity as? NavigationController)?.navigateTo(
            ItemRouter(Screen.OFFLINE_VIDEOS).getTargetFor(ItemContext(videoWithDownload.video))
        )
    }

    override fun onDownloadButtonClicked(videoWithDownload: OfflineVideoWithDownload) {
        // Errors are ignored: the row's state always comes from the next poll, never from this
        // result.
        DownloadController().download(videoWithDownload.video, null)
            .subscribeBy(onError = {})
            .addToContainer(disposables)
    }

    override fun onCancelDownloadClicked(videoWithDownload: OfflineVideoWithDownload) {
        // The adapter is not touched here; the row changes on the following refresh.
        DLManager.remove(videoWithDownload.video.id)
    }

    companion object {
        private const val REFRESH_INTERVAL_MS = 1000L
    }
}
