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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.await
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
 * none or the user is signed out. Expired purchases are deleted from the list by
 * [deleteExpiredPurchases].
 */
class PurchaseViewModel : UserListViewModel() {

    /**
     * Purchases that expired before this moment are left out of the list.
     */
    private val deletedBefore = MutableStateFlow<Date?>(null)

    private val itemsSourceFactory = InvalidatingPagingSourceFactory { PurchaseDataSource() }

    val itemsFlow: Flow<PagingData<Listable>> = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10), pagingSourceFactory = itemsSourceFactory).flow
        .cachedIn(viewModelScope)
        .combine(deletedBefore) { pagingData, before ->
            pagingData.filter { listable ->
                val expiresAt = ((listable as? Listable.Item)?.item as? PurchasedProduct)?.purchaseInfo?.expiresAt
                before == null || expiresAt == null || !expiresAt.before(before)
            }
        }

    fun invalidate() {
        itemsSourceFactory.invalidate()
    }

    fun deleteExpiredPurchases() {
        deletedBefore.value = Date()
    }

    private class PurchaseDataSource : PagingSource<Int, Listable>() {

        override fun getRefreshKey(state: PagingState<Int, Listable>): Int? = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listable> {
            val page = params.key ?: 1
            val userId = VHXApplication.preferences.userId
                ?: return LoadResult.Page(listOf(Listable.EmptyState), null, null)
            return try {
                val products = RestClient.apiServicesV2.userProducts(Branded.siteId.toString(), userId, page, params.loadSize).await()
                // The subscription is not a purchase of this list, which holds what was bought or
                // rented.
                val purchases = products.items.filterNot {
                    (it as? PurchasedProduct)?.purchaseInfo?.purchaseType == PurchaseInfo.PurchaseType.SUBSCRIPTION
                }
                when {
                    page == 1 && purchases.isEmpty() -> LoadResult.Page(listOf(Listable.EmptyState), null, null)
                    else -> LoadResult.Page(
                        purchases.map { Listable.Item(it) },
                        null,
                        if (products.pagination.hasNextPage) page + 1 else null
                    )
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
