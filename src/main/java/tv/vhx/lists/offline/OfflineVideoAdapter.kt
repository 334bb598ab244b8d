/*
 * Shows offline videos with their download state in a RecyclerView, diffing lists by video id.
 * When an item changes, the diff callback builds an Int bitmask naming which parts changed. The
 * partial bind then redraws only those parts: the video info, the download state, or both. Click
 * handlers are attached once per holder. Each click looks up the row's current item when it
 * happens and passes it to the ClickListener.
 */
package tv.vhx.lists.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import tv.vhx.databinding.OfflineVideoCellBinding
import tv.vhx.util.download.enforceProgressIsVisible

class OfflineVideoAdapter(private val useLightTheme: Boolean, private val listener: ClickListener) : ListAdapter<OfflineVideoWithDownload, OfflineVideoViewHolder>(DIFF_ITEM_CALLBACK) {

    init {
        // Stable ids come from the video id, the same key the diff uses to match items.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).video.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineVideoViewHolder {
        val binding = OfflineVideoCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = OfflineVideoViewHolder(binding)

        // Only the non-light theme forces the progress view to be visible.
        if (!useLightTheme) {
            binding.offlineVideoProgress.enforceProgressIsVisible()
        }

        binding.root.setOnClickListener {
            // Reads the position at click time because the holder may have moved since it was
            // created; a row being removed or rediffed has none, and its tap does nothing.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { listener.onItemSelected(it) }
        }

        binding.offlineVideoState.setOnClickListener {
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { listener.onDownloadButtonClicked(it) }
        }

        binding.offlineVideoCancel.setOnClickListener {
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { listener.onCancelDownloadClicked(it) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: OfflineVideoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: OfflineVideoViewHolder, position: Int, payloads: MutableList<Any>) {
        // The Int bitmasks of all payloads merged since the last bind are applied together; with
        // none, a full bind.
        when (val payload = payloads.filterIsInstance<Int>().reduceOrNull { bits, next -> bits or next }) {
            null -> onBindViewHolder(holder, position)
            else -> {
                val item = getItem(position)
                // Example: payload 3 has both bits set, so both the video and the download state
                // are rebound.
                if (payload and VIDEO_CHANGED != 0) {
                    holder.bindOfflineVideo(item.video)
                }
                if (payload and DOWNLOAD_CHANGED != 0) {
                    holder.bindDownloadState(item, item.requirementsNotMet)
                }
            }
        }
    }

    interface ClickListener {
        fun onItemSelected(videoWithDownload: OfflineVideoWithDownload)
        fun onDownloadButtonClicked(videoWithDownload: OfflineVideoWithDownload)
        fun onCancelDownloadClicked(videoWithDownload: OfflineVideoWithDownload)
    }

    companion object {
        const val VIDEO_CHANGED = 1
        const val DOWNLOAD_CHANGED = 2

        /**
         * Items match when their video ids are equal. Their contents match when equals on
         * OfflineVideoWithDownload says so. Only items that match but whose contents differ get a
         * change payload.
         */
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<OfflineVideoWithDownload>() {
            override fun areItemsTheSame(oldItem: OfflineVideoWithDownload, newItem: OfflineVideoWithDownload): Boolean {
                return oldItem.video.id == newItem.video.id
            }

            override fun areContentsTheSame(oldItem: OfflineVideoWithDownload, newItem: OfflineVideoWithDownload): Boolean {
                return oldItem == newItem
            }

            // Example: if only percentDownloaded goes from 40 to 55, the payload is 2
            // (DOWNLOAD_CHANGED). If the video also changed, the payload is 3.
            override fun getChangePayload(oldItem: OfflineVideoWithDownload, newItem: OfflineVideoWithDownload): Any? {
                var payload = 0
                if (oldItem.video != newItem.video) {
                    payload = payload or VIDEO_CHANGED
                }
                // requirementsNotMet is compared here because the download-state bind reads it.
                if (oldItem.state != newItem.state ||
                    oldItem.percentDownloaded != newItem.percentDownloaded ||
                    oldItem.requirementsNotMet != newItem.requirementsNotMet
                ) {
                    payload = payload or DOWNLOAD_CHANGED
                }
                return payload
            }
        }
    }
}
