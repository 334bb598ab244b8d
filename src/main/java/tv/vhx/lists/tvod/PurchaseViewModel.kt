package tv.vhx.lists.tvod

import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.filter
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.product.PurchaseInfo
import tv.vhx.api.models.product.purchased.PurchasedProduct
import tv.vhx.lists.Listable
import tv.vhx.lists.UserListViewModel
import tv.vhx.util.Branded
import java.util.Date

/**
 * The user's purchased products (TVOD), paged from the API, with an empty-state row when there are
 * none or the user is signed out. The purchases are kept in the cache database as they load, and
 * [deleteExpiredPurchases] deletes the expired ones there and from the list.
 */
class PurchaseViewModel : UserListViewModel() {

    /**
     * The products whose expired purchases were deleted: the list leaves them out, and a reload
     * does not keep them again.
     */
    private val deletedProductIds = MutableStateFlow<Set<Long>>(emptySet())

    // Held while the purchases are kept or deleted, so a page loading during the deletion cannot
    // keep an expired purchase again.
    private val purchasesLock = Mutex()

    /**
     * The factory lets invalidate() reach whichever source is current, and it builds a fresh
     * source for the reload.
     */
    private val itemsSourceFactory = InvalidatingPagingSourceFactory { PurchaseDataSource() }

    /**
     * cachedIn comes before combine, so a change to the deleted set filters the cached pages again
     * without asking the API.
     */
    val itemsFlow: Flow<PagingData<Listable>> = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10), pagingSourceFactory = itemsSourceFactory).flow
        .cachedIn(viewModelScope)
        .combine(deletedProductIds) { pagingData, deleted ->
            pagingData.filter { listable ->
                ((listable as? Listable.Item)?.item as? PurchasedProduct)?.purchaseInfo?.productId !in deleted
            }
        }

    fun invalidate() {
        itemsSourceFactory.invalidate()
    }

    fun deleteExpiredPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            purchasesLock.withLock {
                val purchases = VHXApplication.cacheDatabase.purchases()
                // "Expired" is measured against the moment the deletion runs.
                val expired = purchases.listExpired(Date()).await()
                // Deletions run one at a time, each awaited before the next.
                expired.forEach { purchases.delete(it.productId).await() }
                // The ids are added only after the database rows are gone, and still under the
                // lock.
                deletedProductIds.update { it + expired.map(PurchaseInfo::productId) }
            }
        }
    }

    private inner class PurchaseDataSource : PagingSource<Int, Listable>() {

        /**
         * A refresh always restarts from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, Listable>): Int? = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listable> {
            val page = params.key ?: 1
            // Signed out: a single empty-state row with no further pages.
            val userId = VHXApplication.preferences.userId
                ?: return LoadResult.Page(listOf(Listable.EmptyState), null, null)
            return try {
                val products = RestClient.apiServicesV2.userProducts(Branded.siteId.toString(), userId, page, params.loadSize).await()
                // The subscription is not a purchase of this list, which holds what was bought or
                // rented.
                val purchases = purchasesLock.withLock {
                    products.items.filterNot {
                        // Products whose expired purchases were deleted are also dropped, so this
                        // page cannot save them again.
                        val purchaseInfo = (it as? PurchasedProduct)?.purchaseInfo
                        purchaseInfo?.purchaseType == PurchaseInfo.PurchaseType.SUBSCRIPTION || purchaseInfo?.productId in deletedProductIds.value
                    }.also { kept ->
                        VHXApplication.cacheDatabase.purchases()
                            .save(*kept.mapNotNull { (it as? PurchasedProduct)?.purchaseInfo }.toTypedArray())
                            .subscribeOn(Schedulers.io())
                            .await()
                    }
                }
                when {
                    // Only an empty first page shows the empty state; an empty later page is just
                    // an empty page.
                    page == 1 && purchases.isEmpty() -> LoadResult.Page(listOf(Listable.EmptyState), null, null)
                    else -> LoadResult.Page(
                        purchases.map { Listable.Item(it) },
                        null,
                        if (products.pagination.hasNextPage) page + 1 else null
                    )
                }
            } catch (e: Exception) {
                // Failures from the API or the database become the page's error state instead of
                // being thrown.
                LoadResult.Error(e)
            }
        }
    }
}
