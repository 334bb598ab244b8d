/*
 * Exposes My List as paged rows and hides items the user removed locally. It combines the cached
 * paging stream with a set of remove actions. Each change to that set re-filters the loaded pages
 * without fetching them again. Calling invalidate reloads from a new data source, and
 * clearMyListActions shows hidden items again.
 */
package tv.vhx.lists.mylist

import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import tv.vhx.lists.Listable
import tv.vhx.lists.UserListViewModel

class MyListViewModel : UserListViewModel() {

    sealed class MyListAction(val itemId: Long) {
        class Remove(itemId: Long) : MyListAction(itemId)
    }

    /**
     * Remove does not override equals, so removing the same id twice adds two entries; the filter
     * matches by itemId, so duplicates hide the same row.
     */
    private val actionSetFlow = MutableStateFlow<Set<MyListAction>>(emptySet())

    private val itemsSourceFactory = InvalidatingPagingSourceFactory<Int, Listable> { MyListDataSource() }
    /**
     * cachedIn comes before combine, so a new action set re-filters the cached pages rather than
     * reloading them.
     */
    val itemsFlow: Flow<PagingData<Listable>> = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10), pagingSourceFactory = itemsSourceFactory).flow
        .cachedIn(viewModelScope)
        .combine(actionSetFlow) { pagingData, actions ->
            // Hide items that were removed locally from My List
            pagingData.filter { listable ->
                if (listable is Listable.Item) {
                    actions.none { it.itemId == listable.item.id }
                } else {
                    // Non-item rows such as the empty state are never hidden.
                    true
                }
            }
        }

    fun invalidate() {
        itemsSourceFactory.invalidate()
    }

    fun clearMyListActions() {
        actionSetFlow.value = emptySet()
    }

    fun onMyListItemRemoved(id: Long) {
        // Assigns a new set so the StateFlow sees a changed value and emits it.
        actionSetFlow.value = HashSet(actionSetFlow.value + MyListAction.Remove(id))
    }
}
