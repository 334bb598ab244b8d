/*
 * Wraps the download action for a video in a lazy Completable. On subscription it looks up the
 * video's current download record, lets a DownloadActionHandler pick an action from that record's
 * state, and records an analytics event when the download is new.
 */
package tv.vhx.controllers

import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.bigpicture.BigPictureEvent
import tv.vhx.extension.debugLog
import tv.vhx.util.download.DLManager
import tv.vhx.util.download.ui.DownloadActionHandler

class DownloadController {
    fun download(video: OttVideo, parentId: Long?, onDownloadAction: ((Long) -> Unit)? = null): Completable {
        return Completable
                .fromAction {
                    val download = DLManager.getVideoDownload(video.id)
                    // The same callback is passed for both the downloaded and not-downloaded
                    // cases, so the caller receives the video id either way.
                    DownloadActionHandler.Builder().build(downloadedAction = onDownloadAction, notDownloadedAction = onDownloadAction)
                            .resolveAction(video.id, download?.state)
                    // A missing record marks a first download, the only case logged as started;
                    // the event is also skipped when parentId is null.
                    if (download == null) {
                        parentId?.let {
                            AnalyticsClient.sendEvent(BigPictureEvent.VideoDownloadStarted(parentId = it, videoId = video.id))
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { debugLog("[DOWNLOAD] - Error solving status for video ${video.id}", it) }
    }
}
