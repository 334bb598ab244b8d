/*
 * Supplies My List rows to a Paging 3 list, numbering pages from 1 and fetching each page from the
 * user's my-list manager. A logged-out user or an empty page gives a single empty-state row and
 * ends paging. Otherwise each fetched item is wrapped as a list row. Any exception is returned as
 * a load error, not thrown.
 */
package tv.vhx.lists.mylist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.rx2.await
import tv.vhx.VHXApplication
import tv.vhx.api.response.ItemsPage
import tv.vhx.controllers.UserController
import tv.vhx.lists.Listable

class MyListDataSource : PagingSource<Int, Listable>() {

    private val defaultKey = 1

    /**
     * Refresh always restarts from page 1, whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Listable>): Int? = defaultKey

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listable> {
        val page = params.key ?: defaultKey
        return try {
            // With no manager, the empty page leads to the empty-state row.
            val items = UserController.myListManager?.items(page)?.await() ?: ItemsPage.empty
            when {
                !VHXApplication.preferences.isLoggedIn -> {
                    LoadResult.Page(listOf(Listable.EmptyState), null, null)
                }
                items.items.isEmpty() -> {
                    LoadResult.Page(listOf(Listable.EmptyState), null, null)
                }
                else -> {
                    // Pages only append forward; prevKey is null. For example, page 2 with more
                    // pages gives nextKey 3.
                    val nextPage = if (items.pagination.hasNextPage) page + 1 else null
                    val listables = items.items.map { Listable.Item(it) }
                    LoadResult.Page(listables, null, nextPage)
                }
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
