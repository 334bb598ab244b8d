/*
 * Room data-access interface for the purchases table, keyed by productId in every lookup and
 * delete, returning RxJava Single or Completable so callers subscribe to run the query.
 */
package tv.vhx.api.client.local.purchase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import tv.vhx.api.models.product.PurchaseInfo

@Dao
interface PurchaseDao {

    @Query("SELECT * FROM purchases")
    fun list(): Single<MutableList<PurchaseInfo>>

    @Query("SELECT * FROM purchases WHERE `productId` IN (:ids)")
    fun list(ids: List<Long>): Single<MutableList<PurchaseInfo>>

    /**
     * LIMIT 1 keeps the result to one row even if productId is not the key.
     */
    @Query("SELECT * FROM purchases WHERE `productId` = :productId LIMIT 1")
    fun get(productId: Long): Single<PurchaseInfo?>

    /**
     * Only purchases whose expiresAt is strictly before now are returned, oldest expiry first; a
     * purchase expiring exactly at now is not yet expired here.
     */
    @Query("SELECT * FROM purchases WHERE `expiresAt` < (:now) ORDER BY `expiresAt` ASC")
    fun listExpired(now: Date): Single<MutableList<PurchaseInfo>>

    /**
     * REPLACE overwrites any stored row whose key conflicts, so saving the same purchase again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg purchase: PurchaseInfo): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(purchase: PurchaseInfo): Completable

    @Query("DELETE FROM purchases WHERE `productId` = :productId")
    fun delete(productId: Long): Completable

    @Query("DELETE FROM purchases")
    fun deleteAll(): Completable

}
