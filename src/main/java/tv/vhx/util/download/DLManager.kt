package tv.vhx.util.download

import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.video.DownloadStatus
import tv.vhx.api.models.video.OfflineVideo
import tv.vhx.api.models.video.Video
import tv.vhx.extension.forceMainThread
import tv.vhx.lists.offline.OfflineVideoWithDownload
import tv.vhx.util.Branded
import tv.vhx.util.download.manager.Exceptions

/**
 * The app's downloads, fetched by ExoPlayer's download manager: one download per video, named by
 * the video id, each recorded as an [OfflineVideo] row of the offline-content database, so the
 * offline list needs no network. The manager is driven on the main thread; the lookups block and
 * belong on a background thread.
 */
object DLManager {

    // Any reason other than STOP_REASON_NONE keeps a download stopped until it is added again.
    private const val STOP_REASON_USER = 1

    /**
     * A getter, so the database is looked up on each use and not when this object initialises.
     */
    private val offlineVideos
        get() = VHXApplication.offlineContentDatabase.offlineVideos()

    // One thread writes what the manager reports, so the rows change in the order it reports.
    private val recorder = Executors.newSingleThreadExecutor()

    private val listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // Read here, when the change is reported, so the status reflects the requirements at
            // that moment and not when the queued write runs.
            val status = statusOf(download.state, downloadManager.notMetRequirements)
            recorder.execute {
                // Request ids are always the video id as text (see newRequest), so toLong gives
                // back the row's key.
                offlineVideos.updateDownload(download.request.id.toLong(), status, download.bytesDownloaded, download.contentLength)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // runBlocking holds the recorder thread until the delete ends, so later writes for the
            // same id run after it.
            recorder.execute { runBlocking { offlineVideos.delete(download.request.id.toLong()) } }
        }

        override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
            // Only queued downloads change with the requirements: they switch between waiting for
            // a connection and queued. The list is taken now, not when the write runs.
            val queued = downloadManager.currentDownloads.filter { it.state == Download.STATE_QUEUED }
            recorder.execute {
                queued.forEach { offlineVideos.updateStatus(it.request.id.toLong(), statusOf(it.state, notMetRequirements)) }
            }
        }
    }

    /**
     * One database provider serves both the cache and the manager's download index.
     */
    private val databaseProvider by lazy { StandaloneDatabaseProvider(VHXApplication.context) }

    private val downloadManager: DownloadManager by lazy {
        // NoOpCacheEvictor never evicts, so downloaded data stays until its download is removed.
        val cache = SimpleCache(File(VHXApplication.context.filesDir, "downloads"), NoOpCacheEvictor(), databaseProvider)
        DownloadManager(
            VHXApplication.context,
            databaseProvider,
            cache,
            DefaultHttpDataSource.Factory(),
            Executors.newSingleThreadExecutor()
        ).apply {
            // The Wi-Fi-only preference maps to unmetered networks. It is read once, when the
            // manager is first built.
            requirements = Requirements(
                if (VHXApplication.preferences.isToSyncOverWifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK
            )
            // Added before resuming, so the changes that resuming reports are recorded.
            addListener(listener)
            // Clears a manager-wide pause; a download's own stop reason stays until it is added
            // again.
            resumeDownloads()
        }
    }

    /**
     * The video's download, or null when it has none.
     */
    fun getVideoDownload(videoId: Long): Download? = downloadManager.downloadIndex.getDownload(videoId.toString())

    /**
     * Every recorded video with its download, in the order of the offline videos' rows.
     */
    fun getDownloads(): List<OfflineVideoWithDownload> {
        // Read once, so every entry carries the same requirements state.
        val notMetRequirements = downloadManager.notMetRequirements
        // Blocks on the database. A row with no download in the index is left out.
        return offlineVideos.all().blockingGet().mapNotNull { video ->
            getVideoDownload(video.id)?.let { download ->
                OfflineVideoWithDownload(
                    video = video,
                    state = download.state,
                    percentDownloaded = download.percentDownloaded,
                    requirementsNotMet = notMetRequirements
                )
            }
        }
    }

    /**
     * Starts the video's download, or resumes it when it was stopped or failed. A new download
     * first fetches the video and its file, and records the video queued; without a file it throws
     * [Exceptions.FileNotFoundException].
     */
    fun download(videoId: Long) {
        // An existing download reuses its request and needs no network. newRequest blocks on the
        // network, so this must run off the main thread; only the manager call moves to it.
        val request = getVideoDownload(videoId)?.request ?: newRequest(videoId)
        forceMainThread { downloadManager.addDownload(request) }
    }

    fun stop(videoId: Long) {
        // The download's data is kept; download() resumes it.
        forceMainThread { downloadManager.setStopReason(videoId.toString(), STOP_REASON_USER) }
    }

    /**
     * Removes the download and its data; its row goes when the manager reports it removed.
     */
    fun remove(videoId: Long) {
        forceMainThread { downloadManager.removeDownload(videoId.toString()) }
    }

    private fun newRequest(videoId: Long): DownloadRequest {
        val video = RestClient.apiServicesV2.video(Branded.siteId.toString(), videoId).blockingGet()
        // The first file with a non-empty URL is used. An empty list, or only empty URLs, throws
        // before any row is saved.
        val file = RestClient.apiServices.fetchVideoUrl("${VHXApplication.preferences.baseUrl}/videos/$videoId/files")
            .blockingGet()
            .firstOrNull { it.url.isNotEmpty() }
            ?: throw Exceptions.FileNotFoundException()
        // When no next order comes back, the video takes order 0. The row exists before the
        // manager knows the download; getDownloads skips it until then.
        offlineVideos.save(video.toOfflineVideo(file.url, runBlocking { offlineVideos.getNextDownloadOrder() } ?: 0))
        // The id is the video id as text; every lookup, stop and remove uses that same key.
        return DownloadRequest.Builder(videoId.toString(), Uri.parse(file.url)).build()
    }

    /**
     * The row's DownloadStatus code for ExoPlayer's download state: a queued download that the
     * requirements hold back waits for a connection.
     */
    private fun statusOf(state: Int, notMetRequirements: Int) = when (state) {
        Download.STATE_QUEUED ->
            if (notMetRequirements != 0) DownloadStatus.CODE_WAITING_CONNECTION else DownloadStatus.CODE_QUEUED
        Download.STATE_RESTARTING -> DownloadStatus.CODE_STARTING
        Download.STATE_DOWNLOADING -> DownloadStatus.CODE_IN_PROGRESS
        Download.STATE_COMPLETED -> DownloadStatus.CODE_COMPLETED
        Download.STATE_FAILED -> DownloadStatus.CODE_FAILED
        // Stopped, or being removed.
        else -> DownloadStatus.CODE_STOPPED
    }

    /**
     * A null title is stored as empty, and a null canonical collection as 0.
     */
    private fun Video.toOfflineVideo(path: String, downloadOrder: Int) = OfflineVideo(
        id = id,
        downloadOrder = downloadOrder,
        legacyPath = path,
        description = description,
        shortDescription = shortDescription,
        pageUrl = pageUrl,
        thumbnails = thumbnails,
        title = title.orEmpty(),
        commentsEnabled = commentsEnabled,
        duration = duration,
        isFree = isFree,
        slug = slug,
        productIds = productIds,
        canonicalCollectionId = canonicalCollectionId ?: 0L,
        metadata = metadata
    )
}
