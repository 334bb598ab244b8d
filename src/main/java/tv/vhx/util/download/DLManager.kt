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
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.video.OfflineVideo
import tv.vhx.api.models.video.Video
import tv.vhx.extension.forceMainThread
import tv.vhx.lists.offline.OfflineVideoWithDownload
import tv.vhx.util.Branded
import tv.vhx.util.download.manager.Exceptions

/**
 * The app's downloads, kept by ExoPlayer's download manager: one download per video, named by the
 * video id, with the video's details stored in the request so the offline list needs no network.
 * The manager is driven on the main thread; the lookups block and belong on a background thread.
 */
object DLManager {

    // Any reason other than STOP_REASON_NONE keeps a download stopped until it is added again.
    private const val STOP_REASON_USER = 1

    private val databaseProvider by lazy { StandaloneDatabaseProvider(VHXApplication.context) }

    private val downloadManager: DownloadManager by lazy {
        val cache = SimpleCache(File(VHXApplication.context.filesDir, "downloads"), NoOpCacheEvictor(), databaseProvider)
        DownloadManager(
            VHXApplication.context,
            databaseProvider,
            cache,
            DefaultHttpDataSource.Factory(),
            Executors.newSingleThreadExecutor()
        ).apply {
            requirements = Requirements(
                if (VHXApplication.preferences.isToSyncOverWifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK
            )
            resumeDownloads()
        }
    }

    /**
     * The video's download, or null when it has none.
     */
    fun getVideoDownload(videoId: Long): Download? = downloadManager.downloadIndex.getDownload(videoId.toString())

    /**
     * Every download with its video.
     */
    fun getDownloads(): List<OfflineVideoWithDownload> {
        val notMetRequirements = downloadManager.notMetRequirements
        return downloadManager.downloadIndex.getDownloads().use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.download else null }
                .map { download ->
                    OfflineVideoWithDownload(
                        video = RestClient.gson.fromJson(String(download.request.data), OfflineVideo::class.java),
                        state = download.state,
                        percentDownloaded = download.percentDownloaded,
                        requirementsNotMet = notMetRequirements
                    )
                }
                .toList()
        }
    }

    /**
     * Starts the video's download, or resumes it when it was stopped or failed. A new download
     * first fetches the video and its file; without a file it throws
     * [Exceptions.FileNotFoundException].
     */
    fun download(videoId: Long) {
        val request = getVideoDownload(videoId)?.request ?: newRequest(videoId)
        forceMainThread { downloadManager.addDownload(request) }
    }

    fun stop(videoId: Long) {
        forceMainThread { downloadManager.setStopReason(videoId.toString(), STOP_REASON_USER) }
    }

    /**
     * Removes the download and its data.
     */
    fun remove(videoId: Long) {
        forceMainThread { downloadManager.removeDownload(videoId.toString()) }
    }

    private fun newRequest(videoId: Long): DownloadRequest {
        val video = RestClient.apiServicesV2.video(Branded.siteId.toString(), videoId).blockingGet()
        val file = RestClient.apiServices.fetchVideoUrl("${VHXApplication.preferences.baseUrl}/videos/$videoId/files")
            .blockingGet()
            .firstOrNull { it.url.isNotEmpty() }
            ?: throw Exceptions.FileNotFoundException()
        return DownloadRequest.Builder(videoId.toString(), Uri.parse(file.url))
            .setData(RestClient.gson.toJson(video.toOfflineVideo(file.url)).toByteArray())
            .build()
    }

    private fun Video.toOfflineVideo(path: String) = OfflineVideo(
        id = id,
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
