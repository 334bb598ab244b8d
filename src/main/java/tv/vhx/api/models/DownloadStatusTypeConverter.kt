/*
 * Room converters storing a DownloadStatus as its integer code.
 */
package tv.vhx.api.models

import androidx.room.TypeConverter
import tv.vhx.api.models.video.DownloadStatus

class DownloadStatusTypeConverter {
    @TypeConverter
    fun toDownloadStatus(value: Int): DownloadStatus = DownloadStatus.fromCode(value) ?: DownloadStatus.FAILED

    @TypeConverter
    fun toInt(downloadStatus: DownloadStatus): Int = downloadStatus.code
}
