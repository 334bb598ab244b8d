/*
 * Each text change goes through search, and only one search job lives at a time: a new query
 * cancels the previous job, so neither an unfinished pause nor an older result flow can reach the
 * adapter. The job builds a fresh Pager over SearchPagingSource, which asks BrandInteractor's site
 * search API for collections and videos page by page. A load state listener maps paging states
 * onto the adapter's stage and error rows, and the adapter calls back into onListItemAction and
 * onNetworkError.
 */
package tv.vhx.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.legacy.ListReceiverError
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.interactors.brand.BrandInteractor
import tv.vhx.lists.Listable
import tv.vhx.routing.ItemRouter
import tv.vhx.util.SafeLinearLayoutManager
import java.io.IOException

/**
 * The search tab: what the user types is searched among the site's collections and videos, after a
 * short pause, into a [SearchAdapter]. Before any input the adapter greets; a search that finds
 * nothing shows the empty message.
 */
class SearchFragment : BaseFragment() {

    override val screen: Screen = Screen.SEARCH

    private val adapter = SearchAdapter(R.string.search_no_results_text, ::onListItemAction, ::onNetworkError)
    /**
     * The last trimmed query. search compares against it, so an edit that leaves the trimmed text
     * the same, such as an added trailing space, does not start a new search.
     */
    private var query: String = ""
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_search, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.search_results).apply {
            layoutManager = SafeLinearLayoutManager(view.context)
            adapter = this@SearchFragment.adapter
        }
        adapter.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            // The first matching branch wins. Refresh states are checked before append errors: a
            // failed first load is reported with 1 and a failed later page with 2.
            when {
                // A search that finished empty is not the same as no search at all.
                refresh is LoadState.NotLoading && query.isNotBlank() && adapter.isEmpty() ->
                    if (adapter.stage != SearchAdapter.Stage.LOADED) adapter.stage = SearchAdapter.Stage.LOADED
                refresh is LoadState.Error -> adapter.onError(refresh.error.toListReceiverError(), 1)
                loadStates.append is LoadState.Error ->
                    adapter.onError((loadStates.append as LoadState.Error).error.toListReceiverError(), 2)
            }
        }
        // Starts in the greeting stage. Because query is still empty, the listener's empty-result
        // branch cannot replace this stage until something is typed.
        adapter.stage = SearchAdapter.Stage.NO_INPUT

        view.findViewById<EditText>(R.id.search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null text becomes empty, and trimming keeps spaces at either end from starting a
                // search.
                search(s?.toString().orEmpty().trim())
            }
        })
    }

    private fun search(newQuery: String) {
        // Example: "cat" followed by "cat " trims to "cat" and returns here, so the running job
        // and its pause go on untouched.
        if (newQuery == query) return
        query = newQuery
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // Clearing the input empties the list and brings back the greeting at once, with no
            // pause and no analytics event.
            if (newQuery.isBlank()) {
                adapter.submitData(PagingData.empty())
                adapter.stage = SearchAdapter.Stage.NO_INPUT
                return@launch
            }
            // Waits for the user to stop typing before asking the server.
            delay(SEARCH_DELAY_MS)
            // Reached only when no newer keystroke cancelled the pause, so analytics count settled
            // queries rather than keystrokes.
            AnalyticsClient.searchPerformed(newQuery)
            // collectLatest keeps this job running for as long as the pager emits, which is why
            // the next search must cancel it. With prefetch equal to PAGE_SIZE, the next page is
            // requested once the user scrolls within ten items of the loaded end.
            Pager(PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PAGE_SIZE)) { SearchPagingSource(newQuery) }
                .flow
                .collectLatest { adapter.submitData(it) }
        }
    }

    private fun onListItemAction(action: VHXListItemHolder.ListItemAction) {
        // Removal and any other action are ignored; only a selection navigates, with SEARCH as the
        // source screen.
        if (action is VHXListItemHolder.ListItemAction.Select) {
            homeActivity?.navigateTo(ItemRouter(Screen.SEARCH).getTargetFor(action.itemContext))
        }
    }

    private fun onNetworkError() {
        context?.let { Toast.makeText(it, R.string.general_no_connection_error, Toast.LENGTH_SHORT).show() }
    }

    /**
     * An IOException counts as a network error; any other failure passes on only its message.
     */
    private fun Throwable.toListReceiverError() = ListReceiverError(isNetworkError = this is IOException, message = message)

    override fun onBackPressed(): Boolean = false

    /**
     * Pages of results: each page holds the collections and then the videos of that page number.
     */
    private class SearchPagingSource(private val query: String) : PagingSource<Int, Listable>() {

        /**
         * With no refresh key, a refresh begins again at page 1, because load treats a missing key
         * as 1.
         */
        override fun getRefreshKey(state: PagingState<Int, Listable>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listable> {
            val page = params.key ?: 1
            return try {
                val searchApi = BrandInteractor.siteApiClient.searchApi
                // The two requests run one after the other. If either one throws, the whole page
                // becomes an Error result.
                val collections = searchApi.collections(query, PAGE_SIZE, page).await()
                val videos = searchApi.videos(query, PAGE_SIZE, page).await()
                // Paging continues while either list has more. Example: 12 collections and 5
                // videos give page 1 with 10 collections and 5 videos, then a page 2 because the
                // collections have more.
                val hasNextPage = collections.pagination.hasNextPage || videos.pagination.hasNextPage
                // A page can hold up to twice PAGE_SIZE rows, collections first, so the two kinds
                // alternate in blocks page by page rather than all collections coming before all
                // videos.
                LoadResult.Page(
                    (collections.items + videos.items).map { Listable.Item(it) },
                    null,
                    if (hasNextPage) page + 1 else null
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        /**
         * Used for both the Pager config and the per-request limit, so each API call returns at
         * most this many items per kind.
         */
        private const val PAGE_SIZE = 10
        /**
         * Half a second without typing before a query is sent.
         */
        private const val SEARCH_DELAY_MS = 500L
    }
}
