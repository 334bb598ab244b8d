/*
 * Room data-access interface for the offline_videos table, where each video's download is tracked
 * by an integer status column and its place in line by downloadOrder. Queue handling reads the
 * first QUEUED or WAITING_CONNECTION row, progress is written back through the narrow UPDATE
 * queries, and completion is checked against status 8. Results come as RxJava types, suspend
 * functions, a Flow or LiveData, and the streaming ones re-emit when the table changes.
 */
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
     * Status descending puts 64 before 8, 2, 1 and 0, so waiting-for-connection rows come first
     * and queued rows last, each group sorted by downloadOrder.
     */
    @Query("SELECT * FROM offline_videos ORDER BY `status` DESC, `downloadOrder` ASC")
    fun all(): Single<MutableList<OfflineVideo>>

    /**
     * Status 8 (DownloadStatus.COMPLETED) marks a finished download; notCompletedDownloads is its
     * exact complement.
     */
    @Query("SELECT * FROM offline_videos WHERE `status` = 8 ORDER BY downloadOrder ASC")
    suspend fun completedDownloads(): MutableList<OfflineVideo>

    @Query("SELECT * FROM offline_videos WHERE `status` != 8 ORDER BY downloadOrder ASC")
    fun notCompletedDownloads(): Single<MutableList<OfflineVideo>>

    /**
     * Unordered, unlike the fixed-status queries.
     */
    @Query("SELECT * FROM offline_videos WHERE `status` = :downloadStatus")
    fun getByStatus(downloadStatus: Int): Single<MutableList<OfflineVideo>>

    @Query("SELECT * FROM offline_videos ORDER BY `status` DESC, `downloadOrder` ASC")
    fun allAsFlowable(): Flow<MutableList<OfflineVideo?>?>

    /**
     * Despite the name this returns the first row of the ordered status-0 (QUEUED) list, so the
     * lowest downloadOrder wins.
     */
    @Query("SELECT * FROM offline_videos WHERE `status` = 0 ORDER BY downloadOrder ASC")
    fun firstQueuedDownload(): Single<OfflineVideo?>

    /**
     * Same selection as firstQueuedDownload but for status 64 (WAITING_CONNECTION), picked up when
     * a connection is available again.
     */
    @Query("SELECT * FROM offline_videos WHERE `status` = 64 ORDER BY downloadOrder ASC")
    fun firstWaitingConnectionDownload(): Single<OfflineVideo?>

    /**
     * In-progress here means STARTING, IN_PROGRESS, QUEUED and WAITING_CONNECTION (1, 2, 0, 64);
     * countRunningDownloads leaves out WAITING_CONNECTION.
     */
    @Query("SELECT * FROM offline_videos WHERE `status` = 1 OR `status` = 2 OR `status` = 0 OR `status` = 64 ORDER BY downloadOrder ASC")
    fun getInProgressDownloads(): Single<MutableList<OfflineVideo>>

    /**
     * Counts only statuses 0, 1 and 2, and returns synchronously, blocking the calling thread.
     */
    @Query("SELECT COUNT(*) FROM offline_videos WHERE `status` = 0 OR `status` = 1 OR `status` = 2")
    fun countRunningDownloads(): Int

    /**
     * Room fails this Single when no row has the id, since the result type is not nullable.
     */
    @Query("SELECT * FROM offline_videos WHERE `id` = :offlineVideoId LIMIT 1")
    fun get(offlineVideoId: Long): Single<OfflineVideo>

    @Query("SELECT * FROM offline_videos WHERE `id` = :offlineVideoId LIMIT 1")
    fun getAsFlowable(offlineVideoId: Long): Flowable<OfflineVideo>

    /**
     * REPLACE means saving a video whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg offlineVideo: OfflineVideo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg offlineVideo: OfflineVideo)

    /**
     * Writes only the three progress columns, leaving license, path and downloadOrder as stored.
     */
    @Query("UPDATE offline_videos SET `status` = :status, `currentBytes` = :currentBytes, `totalBytes` = :totalBytes WHERE `id` = :id")
    fun updateDownload(id: Long, status: Int, currentBytes: Long, totalBytes: Long)

    @Query("UPDATE offline_videos SET `status` = :status WHERE `id` = :id")
    fun updateStatus(id: Long, status: Int)

    @Query("UPDATE offline_videos SET `licenseUrl` = :licenseUrl, `drmExpirationDate` = :drmExpirationDate, `offlineLicenseId` = :offlineLicenseId WHERE `id` = :offlineVideoId")
    fun updateLicense(offlineVideoId: Long, licenseUrl: String?, drmExpirationDate: Long, offlineLicenseId: ByteArray?)

    @Query("UPDATE offline_videos SET `path` = :path WHERE `id` = :id")
    fun updatePath(id: Long, path: String?)

    @Query("DELETE FROM offline_videos")
    fun deleteAll()

    @Delete()
    fun delete(offlineVideo: OfflineVideo?)

    @Query("DELETE FROM offline_videos WHERE `id` = :offlineVideoId")
    suspend fun delete(offlineVideoId: Long)

    /**
     * The count is read as a Boolean: one matching row gives true, none gives false.
     */
    @Query("SELECT COUNT(*) FROM offline_videos WHERE `id` = :offlineVideoId AND `status` = 8")
    fun hasCompleted(offlineVideoId: Long): Single<Boolean>

    @Query("SELECT COUNT(*) FROM offline_videos")
    fun count(): Single<Int>

    /**
     * Unlike all(), no ordering is applied.
     */
    @Query("SELECT * FROM offline_videos")
    fun allAsLiveData(): LiveData<MutableList<OfflineVideo>>

    /**
     * True when any row has this id, whatever its status.
     */
    @Query("SELECT COUNT(id) FROM offline_videos WHERE `id` = :offlineVideoId")
    fun has(offlineVideoId: Long): Single<Boolean>

    /**
     * Smallest non-negative downloadOrder, or 0 when no row qualifies: orders 3, 5 and -1 give 3,
     * and an empty table gives 0.
     */
    @Query("SELECT COALESCE(MIN(`downloadOrder`), 0) FROM offline_videos WHERE `downloadOrder` >= 0")
    suspend fun getNextDownloadOrder(): Int?

}
