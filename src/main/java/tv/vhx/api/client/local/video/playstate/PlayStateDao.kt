/*
 * Room data-access interface for play_states, one row per videoId read as an Observable or a
 * Single and saved with REPLACE.
 */
package tv.vhx.api.client.local.video.playstate

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import tv.vhx.api.models.video.playstate.PlayState

@Dao
interface PlayStateDao {

    /**
     * The Observable re-emits whenever play_states changes.
     */
    @Query("SELECT * FROM play_states WHERE `videoId` = :videoId LIMIT 1")
    fun playStateObservable(videoId: Long): Observable<PlayState?>

    @Query("SELECT * FROM play_states WHERE `videoId` = :videoId LIMIT 1")
    fun playStateSingle(videoId: Long): Single<PlayState?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg playState: PlayState?): Completable?

    @Query("DELETE FROM play_states")
    fun deleteAll(): Unit

    /**
     * The playStateId argument is matched against the videoId column.
     */
    @Query("DELETE FROM play_states WHERE `videoId` = :playStateId")
    fun delete(playStateId: Long): Unit

}
