/*
 * Download states with integer codes: from() maps Kaltura download states onto them, and
 * fromCode() looks them up from a stored code.
 */
package tv.vhx.api.models.video

import com.kaltura.dtg.DownloadState

@Deprecated("Use com.google.android.exoplayer2.offline.Download states instead")
enum class DownloadStatus(val code: Int) {
    /**
     * from() never returns NONE, STOPPED or WAITING_CONNECTION.
     */
    NONE(-1),
    QUEUED(0),
    STARTING(1),
    IN_PROGRESS(2),
    PAUSED(4),
    COMPLETED(8),
    FAILED(16),
    STOPPED(32),
    WAITING_CONNECTION(64);

    companion object {
        const val CODE_NONE = -1
        const val CODE_QUEUED = 0
        const val CODE_STARTING = 1
        const val CODE_IN_PROGRESS = 2
        const val CODE_PAUSED = 4
        const val CODE_COMPLETED = 8
        const val CODE_FAILED = 16
        const val CODE_STOPPED = 32
        const val CODE_WAITING_CONNECTION = 64

        /**
         * Returns null when no constant has the code, for example 3.
         */
        fun fromCode(code: Int) = values().find { it.code == code }

        /**
         * Used as an expression with no else branch, so this when must cover every DownloadState
         * value to compile.
         */
        fun from(downloadState: DownloadState) = when (downloadState) {
            DownloadState.NEW -> QUEUED
            DownloadState.INFO_LOADED -> STARTING
            DownloadState.IN_PROGRESS -> IN_PROGRESS
            DownloadState.PAUSED -> PAUSED
            DownloadState.COMPLETED -> COMPLETED
            DownloadState.FAILED -> FAILED
        }
    }
}
