/*
 * Runs the TV search screen's query flow and publishes its result as a single StateFlow of
 * SearchViewState. search() cancels any earlier search and pending analytics, records the query
 * with a loading flag, then on the IO dispatcher requests videos and then collections one after
 * the other. Each non-empty response becomes a Leanback row. The rows are published together, and
 * an analytics event is scheduled for three seconds later. retry() resets the state so the same
 * query can run again.
 */
package tv.vhx.tv.home.search

import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.bigpicture.BigPictureEvent
import tv.vhx.api.analytics.bigpicture.VxQueryType
import tv.vhx.interactors.brand.BrandInteractor
import tv.vhx.tv.adapter.ItemsRowAdapter
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.item.ItemContext

class TvSearchViewModel : ViewModel() {
    /**
     * A snapshot that each new search replaces wholesale, so rows, error and empty flags from an
     * older query never carry over.
     */
    data class SearchViewState(
        val query: String = "",
        val listRows: List<TvSearchFragment.SearchRow> = emptyList(),
        val showEmptyMessage: Boolean = false,
        val showLoading: Boolean = false,
        val showError: Boolean = false
    )

    private val _searchState = MutableStateFlow(value = SearchViewState())
    val searchState: StateFlow<SearchViewState> = _searchState

    /**
     * Both jobs are kept so that the next search() can cancel the running request and any pending
     * analytics event.
     */
    private var searchJob: Job? = null
    private var analyticsEventJob: Job? = null

    /**
     * Total result counts from pagination, reset to 0 when a search starts and set only when a
     * response has items, so an empty result leaves them at 0.
     */
    var videosCount = 0
    var collectionsCount = 0

    fun search(query: String, delayInMillis: Long = 0) {
        // Blank input is ignored, as is a query equal to the current state's query, even one that
        // is still loading or has failed; retry() relies on this.
        if (query.isBlank() || query == searchState.value.query) return

        // Cancel previous operations
        searchJob?.cancel()
        analyticsEventJob?.cancel()

        // The query is stored at once, so repeated calls with the same text during the delay are
        // skipped.
        _searchState.value = SearchViewState(query = query, showLoading = true)
        videosCount = 0
        collectionsCount = 0

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            if (delayInMillis > 0) {
                // Wait before requesting, so a newer query cancels this one before any request starts
                delay(timeMillis = delayInMillis)
            }

            val start = System.currentTimeMillis()
            val rows = mutableListOf<TvSearchFragment.SearchRow>()
            val supervisorJob = SupervisorJob()
            try {
                val videos = withContext(Dispatchers.IO + supervisorJob) {
                    BrandInteractor.siteApiClient.searchApi.videos(query = query, perPage = 10).await()
                }.also { response ->
                    if (response.items.isNotEmpty()) {
                        // With a pagination count of 37 and 10 items, the header shows the title
                        // followed by (37), and because 37 > 10 a ViewAll card follows the ten
                        // cards; a count of 8 adds no ViewAll.
                        val headerItem = getVideoHeaderItem(response.pagination.count)
                        videosCount = response.pagination.count
                        val listRowAdapter = ItemsRowAdapter(CardPresenter.getInstance())
                        listRowAdapter.setItems(
                            response.items.map { CardPresenter.CardItem.Item(ItemContext(it)) }
                                .let { items -> if (response.pagination.count > 10) items + CardPresenter.CardItem.ViewAll.Search(ItemsPagingSourceFactory.ContentType.Search.Videos(query)) else items }
                        )
                        rows.add(TvSearchFragment.SearchRow(headerItem, listRowAdapter))
                    }
                }

                // If this search was cancelled while the request ran, this throws
                // CancellationException, which the catch below swallows, so a superseded query
                // never publishes rows.
                ensureActive()

                val collections = withContext(Dispatchers.IO + supervisorJob) {
                    BrandInteractor.siteApiClient.searchApi.collections(query = query, perPage = 10).await()
                }.also { response ->
                    if (response.items.isNotEmpty()) {
                        val headerItem = getCollectionHeaderItem(response.pagination.count)
                        collectionsCount = response.pagination.count
                        val listRowAdapter = ItemsRowAdapter(CardPresenter.getInstance())
                        listRowAdapter.setItems(
                            response.items.map { CardPresenter.CardItem.Item(ItemContext(it)) }
                                .let { items -> if (response.pagination.count > 10) items + CardPresenter.CardItem.ViewAll.Search(ItemsPagingSourceFactory.ContentType.Search.Collections(query)) else items }
                        )
                        rows.add(TvSearchFragment.SearchRow(headerItem, listRowAdapter))
                    }
                }

                ensureActive()

                // Measures only the two requests, since start is taken after the optional delay.
                val time = System.currentTimeMillis() - start
                // Reported three seconds later and cancelled if another search begins first, so
                // only queries the user stays on are sent; the total adds both pagination counts
                // even when no row was built.
                analyticsEventJob = viewModelScope.launch {
                    delay(timeMillis = 3 * 1000)
                    AnalyticsClient.searchPerformed(query)
                    AnalyticsClient.sendEvent(
                        BigPictureEvent.Search(
                            time,
                            VxQueryType.UserInput,
                            videos.pagination.count + collections.pagination.count,
                            query
                        )
                    )
                }

                // copy keeps the query; the empty message shows only when neither response had
                // items.
                _searchState.value = _searchState.value.copy(
                    listRows = rows,
                    showEmptyMessage = rows.isEmpty(),
                    showLoading = false
                )
            } catch (exception: CancellationException) {
                // A cancelled search leaves the state untouched
            } catch (exception: Exception) {
                // Rows stay empty from the loading state, though counts set by the videos response
                // before a collections failure remain.
                _searchState.value = _searchState.value.copy(showLoading = false, showError = true)
            }
        }
    }

    fun retry() {
        // The state's query is cleared first, since search() skips the query already in the state.
        val query = searchState.value.query
        _searchState.value = SearchViewState()
        search(query)
    }

    /**
     * Label is the section title plus the count in parentheses, with the no-results text as
     * description only when the count is 0.
     */
    private fun getVideoHeaderItem(itemCount: Int): HeaderItem {
        return HeaderItem(VHXApplication.getString(R.string.general_item_detail_videos_section_title_text) + " ($itemCount)").apply {
            description = if (itemCount == 0) VHXApplication.getString(R.string.search_no_results_text) else ""
        }
    }

    private fun getCollectionHeaderItem(itemCount: Int): HeaderItem {
        return HeaderItem(VHXApplication.getString(R.string.general_item_detail_collections_section_title_text) + " ($itemCount)").apply {
            description = if (itemCount == 0) VHXApplication.getString(R.string.search_no_results_text) else ""
        }
    }
}
