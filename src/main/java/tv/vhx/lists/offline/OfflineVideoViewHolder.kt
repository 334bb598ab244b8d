package tv.vhx.lists.offline

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import tv.vhx.R
import tv.vhx.api.models.item.listThumbnailOrBlank
import tv.vhx.api.models.video.OfflineVideo
import tv.vhx.databinding.OfflineVideoCellBinding
import tv.vhx.util.imaging.ImageHelper

/**
 * One row of the offline list: the video's thumbnail and title, its download progress and the
 * buttons to toggle or cancel the download.
 */
class OfflineVideoViewHolder(private val binding: OfflineVideoCellBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OfflineVideoWithDownload) {
        bindOfflineVideo(item.video)
        bindDownloadState(item, item.requirementsNotMet)
    }

    fun bindOfflineVideo(video: OfflineVideo) {
        binding.offlineVideoTitle.text = video.title
        ImageHelper.load(binding.offlineVideoThumbnail, video.listThumbnailOrBlank)
    }

    /**
     * A running download shows its progress (indeterminate while it waits for the network it
     * needs) and can be cancelled; a finished one shows the downloaded mark.
     */
    fun bindDownloadState(item: OfflineVideoWithDownload, requirementsNotMet: Int) {
        // Queued, downloading and restarting count as running. Any other state, such as completed
        // or failed, hides the progress bar and the cancel button.
        val running = item.state == Download.STATE_QUEUED ||
            item.state == Download.STATE_DOWNLOADING ||
            item.state == Download.STATE_RESTARTING
        binding.offlineVideoProgress.isVisible = running
        // For example, a queued download held back by a Wi-Fi requirement spins rather than
        // showing a frozen bar.
        binding.offlineVideoProgress.isIndeterminate = running && (requirementsNotMet != 0 || item.percentDownloaded < 0)
        // An unknown percentage (below 0) shows as 0, and fractions are cut off: 42.7 shows as 42.
        binding.offlineVideoProgress.progress = item.percentDownloaded.coerceAtLeast(0f).toInt()
        binding.offlineVideoCancel.isVisible = running
        binding.offlineVideoState.setImageResource(
            if (item.state == Download.STATE_COMPLETED) R.drawable.ic_offline_video_downloaded else R.drawable.ic_offline_video_download
        )
    }
}
