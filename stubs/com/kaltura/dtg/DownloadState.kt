// Stand-in for the Kaltura download-to-go library's com.kaltura.dtg.DownloadState, which no
// registry serves; written from the app's DownloadStatus.
package com.kaltura.dtg

/**
 * Where a download stands.
 */
enum class DownloadState {
    NEW,
    INFO_LOADED,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    FAILED
}
