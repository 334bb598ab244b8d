package tv.vhx.api.client.local.video

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import tv.vhx.api.models.video.OfflineVideo

@Dao
interface OfflineVideoDao {

    /**
     * Sorts higher download states first, then by queue position within each state.
     */
    @Query("SELECT * FROM offline_videos ORDER BY `downloading` DESC, `download_order` ASC")
    fun all(): Single<MutableList<OfflineVideo>>

    /**
     * Status 3 marks a finished download; notCompletedDownloads is its exact complement.
     */
    @Query("SELECT * FROM offline_videos WHERE `downloading` = 3 ORDER BY download_order ASC")
    suspend fun completedDownloads(): MutableList<OfflineVideo>

    @Query("SELECT * FROM offline_videos WHERE `downloading` != 3 ORDER BY download_order ASC")
    fun notCompletedDownloads(): Single<MutableList<OfflineVideo>>

    @Query("SELECT * FROM offline_videos WHERE `downloading` = :downloadStatus")
    fun getByStatus(downloadStatus: Int): Single<MutableList<OfflineVideo>>

    @Query("SELECT * FROM offline_videos ORDER BY `downloading` DESC, `download_order` ASC")
    fun allAsFlowable(): Flow<MutableList<OfflineVideo?>?>

    /**
     * Despite the name this returns the first row of the ordered status-0 list, so the lowest
     * download_order wins.
     */
    @Query("SELECT * FROM offline_videos WHERE `downloading` = 0 ORDER BY download_order ASC")
    fun firstQueuedDownload(): Single<OfflineVideo?>

    /**
     * Same selection as firstQueuedDownload but for status 5, picked up when a connection is
     * available again.
     */
    @Query("SELECT * FROM offline_videos WHERE `downloading` = 5 ORDER BY download_order ASC")
    fun firstWaitingConnectionDownload(): Single<OfflineVideo?>

    /**
     * In-progress here means statuses 1, 0 and 5; countRunningDownloads leaves out 5.
     */
    @Query("SELECT * FROM offline_videos WHERE `downloading` = 1 OR `downloading` = 0 OR `downloading` = 5 ORDER BY download_order ASC")
    fun getInProgressDownloads(): Single<MutableList<OfflineVideo>>

    /**
     * Not reactive: runs synchronously on the calling thread and must stay off the main thread.
     */
    @Query("SELECT COUNT(*) FROM offline_videos WHERE `downloading` = 0 OR `downloading` = 1")
    fun countRunningDownloads(): Int

    @Query("SELECT * FROM offline_videos WHERE `video_id` = :offlineVideoId LIMIT 1")
    fun get(offlineVideoId: Long): Single<OfflineVideo>

    @Query("SELECT * FROM offline_videos WHERE `video_id` = :offlineVideoId LIMIT 1")
    fun getAsFlowable(offlineVideoId: Long): Flowable<OfflineVideo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg offlineVideo: OfflineVideo)

    /**
     * Update matches rows by primary key; rows with no match are left absent rather than inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg offlineVideo: OfflineVideo)

    /**
     * Writes status and byte counts together so progress and state are never seen out of step.
     */
    @Query("UPDATE offline_videos SET `downloading` = :status, `current_bytes` = :currentBytes, `total_bytes` = :totalBytes WHERE `video_id` = :id")
    fun updateDownload(id: Long, status: Int, currentBytes: Long, totalBytes: Long)

    @Query("UPDATE offline_videos SET `downloading` = :status WHERE `video_id` = :id")
    fun updateStatus(id: Long, status: Int)

    @Query("UPDATE offline_videos SET `drm_license` = :licenseUrl, `drm_expiration` = :drmExpirationDate, `offline_license_id` = :offlineLicenseId WHERE `video_id` = :offlineVideoId")
    fun updateLicense(offlineVideoId: Long, licenseUrl: String?, drmExpirationDate: Long, offlineLicenseId: ByteArray?)

    @Query("UPDATE offline_videos SET `path` = :path WHERE `video_id` = :id")
    fun updatePath(id: Long, path: String?)

    @Query("DELETE FROM offline_videos")
    fun deleteAll()

    @Delete()
    fun delete(offlineVideo: OfflineVideo?)

    @Query("DELETE FROM offline_videos WHERE `video_id` = :offlineVideoId")
    suspend fun delete(offlineVideoId: Long)

    /**
     * Room maps the count to Boolean, so any nonzero count is true.
     */
    @Query("SELECT COUNT(*) FROM offline_videos WHERE `video_id` = :offlineVideoId AND `downloading` = 3")
    fun hasCompleted(offlineVideoId: Long): Single<Boolean>

    @Query("SELECT COUNT(*) FROM offline_videos")
    fun count(): Single<Int>

    @Query("SELECT * FROM offline_videos")
    fun allAsLiveData(): LiveData<MutableList<OfflineVideo>>

    /**
     * True when any row has this video_id, whatever its status.
     */
    @Query("SELECT COUNT(video_id) FROM offline_videos WHERE `video_id` = :offlineVideoId")
    fun has(offlineVideoId: Long): Single<Boolean>

    /**
     * COALESCE turns an empty table, or one with only negative orders, into 0 rather than null.
     * Example: orders 4, 7 and -1 give 4.
     */
    @Query("SELECT COALESCE(MIN(`download_order`), 0) FROM offline_videos WHERE `download_order` >= 0")
    suspend fun getNextDownloadOrder(): Int?

}
