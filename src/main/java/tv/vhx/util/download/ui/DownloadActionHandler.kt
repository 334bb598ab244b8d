/*
 * Turns a video's current download state into the opposite action through DLManager and then fires
 * the callback for the state it acted on. In-progress downloads are stopped, missing, stopped or
 * failed ones are started, and completed ones are removed. A Builder collects the optional
 * callbacks. The dismiss action and exception handler come from chained setters, and the four
 * state callbacks come from the build arguments. resolveAction is the entry point, and only its
 * start path catches exceptions and passes them to the exception handler.
 */
package tv.vhx.util.download.ui

import com.google.android.exoplayer2.offline.Download
import tv.vhx.extension.debugLog
import tv.vhx.util.download.DLManager

/**
 * The constructor is private, so instances can only be created through Builder.
 */
open class DownloadActionHandler private constructor(
        private val downloadedAction: ((videoId: Long) -> Unit)?,
        private val waitingConnectionAction: ((videoId: Long) -> Unit)?,
        private val downloadingAction: ((videoId: Long) -> Unit)?,
        private val notDownloadedAction: ((videoId: Long) -> Unit)?,
        private val dialogDismissAction: ((videoId: Long) -> Unit)?,
        private val exceptionHandler: ((error: Throwable) -> Unit)?
) {
        class Builder {
                private var dialogDismissAction: ((videoId: Long) -> Unit)? = null
                private var exceptionHandler: ((error: Throwable) -> Unit)? = null
                private var downloadedAction: ((videoId: Long) -> Unit)? = null
                private var waitingConnectionAction: ((videoId: Long) -> Unit)? = null
                private var downloadingAction: ((videoId: Long) -> Unit)? = null
                private var notDownloadedAction: ((videoId: Long) -> Unit)? = null
                private var pausedAction: ((videoId: Long) -> Unit)? = null

                /** Stores the action for a dismissed dialog.
                 * @param dialogDismissAction Code to be stored; it receives the id of the video download. */
                fun setDialogDismissAction(dialogDismissAction: ((videoId: Long) -> Unit)?) = apply {
                        this.dialogDismissAction = dialogDismissAction
                }

                /** Sets an handler that will be executed when exceptions happen inside [DownloadActionHandler].
                 * @param exceptionHandler Code to be executed; the exception will be available. */
                fun setOnException(exceptionHandler: ((error: Throwable) -> Unit)?) = apply {
                        this.exceptionHandler = exceptionHandler
                }

                /**
                 * Each omitted argument defaults to null and overwrites the matching builder
                 * field. For example, build(downloadedAction = a) yields a handler whose other
                 * three state callbacks are null, even if an earlier build call stored them.
                 */
                fun build(downloadedAction: ((videoId: Long) -> Unit)? = null,
                          waitingConnectionAction: ((videoId: Long) -> Unit)? = null,
                          downloadingAction: ((videoId: Long) -> Unit)? = null,
                          notDownloadedAction: ((videoId: Long) -> Unit)? = null
                ): DownloadActionHandler {
                        this.downloadedAction = downloadedAction
                        this.waitingConnectionAction = waitingConnectionAction
                        this.downloadingAction = downloadingAction
                        this.notDownloadedAction = notDownloadedAction

                        return DownloadActionHandler(
                                this.downloadedAction,
                                this.waitingConnectionAction,
                                this.downloadingAction,
                                this.notDownloadedAction,
                                this.dialogDismissAction,
                                this.exceptionHandler
                        )
                }

                /**
                 * Builder has no setters for the four state callbacks, so they stay null here
                 * unless an earlier build(...) call on the same builder stored them.
                 */
                fun build(): DownloadActionHandler {
                        return DownloadActionHandler(
                                this.downloadedAction,
                                this.waitingConnectionAction,
                                this.downloadingAction,
                                this.notDownloadedAction,
                                this.dialogDismissAction,
                                this.exceptionHandler
                        )
                }
        }

        /**
         * DLManager.download runs before the callback, so if it throws, notDownloadedAction is
         * skipped and the error reaches resolveAction's catch.
         */
        private fun startDownload(videoId: Long) {
                DLManager.download(videoId)
                notDownloadedAction?.invoke(videoId)
        }

        /**
         * state is a Download.STATE_* value, or null when no download exists yet for the video.
         * Any other value matches no branch, so nothing happens and no callback fires.
         */
        fun resolveAction(videoId: Long, state: Int?) {
                this.debugLog("[RESOLVING] Action for status:" + state)

                when (state) {
                // downloading
                        Download.STATE_QUEUED,
                        Download.STATE_RESTARTING,
                        Download.STATE_DOWNLOADING -> {
                                // The stop call runs before the callback and is not wrapped in
                                // try, so an exception from it propagates to the caller instead of
                                // to exceptionHandler.
                                DLManager.stop(videoId)
                                downloadingAction?.invoke(videoId)
                        }
                // no status yet or not downloaded
                        null,
                        Download.STATE_REMOVING, Download.STATE_STOPPED,
                        Download.STATE_FAILED -> {
                                // This is the only branch that guards its work. With no exception
                                // handler set, an error thrown while starting is dropped silently.
                                try {
                                        startDownload(videoId)
                                } catch (error: Exception) {
                                        // Call the exception handler if it exists
                                        exceptionHandler?.invoke(error)
                                }
                        }
                // downloaded
                        Download.STATE_COMPLETED -> {
                                // The completed download is removed first, then downloadedAction
                                // reports the removal. Exceptions from remove propagate to the
                                // caller.
                                DLManager.remove(videoId)
                                downloadedAction?.invoke(videoId)
                        }
                }
        }
}
