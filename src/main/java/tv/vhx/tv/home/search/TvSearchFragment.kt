/*
 * Hosts a child RowsSupportFragment that shows the result rows from TvSearchViewModel.searchState.
 * Search bar edits feed viewModel.search: a typed change waits SEARCH_DELAY_MILLIS, and a submit
 * passes no delay. Each emitted state is rendered whole: rows are replaced, and the loading
 * indicator, message and retry button are shown or hidden. The fragment also acts as the main
 * fragment of a BrowseSupportFragment through NoScaleMainFragmentAdapter, and it notifies that
 * host only after the view is fully wired.
 */
package tv.vhx.tv.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.SearchBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import tv.vhx.R
import tv.vhx.api.analytics.Screen
import tv.vhx.navigation.NavigationController
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.OnCardItemViewClickedListener
import tv.vhx.tv.adapter.ItemsRowAdapter
import tv.vhx.tv.home.NoScaleMainFragmentAdapter
import tv.vhx.tv.home.search.ui.SearchFrameLayout

/**
 * Search page of the TV home: a search bar over the result rows of TvSearchViewModel. A card
 * click opens the item's screen; after an error the retry button runs the query again.
 */
class TvSearchFragment : Fragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

    /**
     * One titled row of result cards.
     */
    class SearchRow(headerItem: HeaderItem, adapter: ItemsRowAdapter) : ListRow(headerItem, adapter)

    /**
     * Scoped to this fragment, so the search state outlives view recreation.
     */
    private val viewModel: TvSearchViewModel by viewModels()

    /**
     * Created on first use and kept for the fragment's lifetime, so the host always receives the
     * same adapter.
     */
    private val fragmentAdapter: NoScaleMainFragmentAdapter<TvSearchFragment> by lazy { NoScaleMainFragmentAdapter(this) }

    /**
     * Belongs to the fragment rather than the view, so each newly created view attaches the same
     * rows to its rows fragment.
     */
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    /**
     * The BrowseSupportFragment host calls this to reach the adapter.
     */
    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = fragmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tv_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the rows fragment that the child fragment manager already holds, such as one
        // restored after recreation. Otherwise it creates one and adds it with commitNow, so the
        // fragment is added before the adapter and listener are set on it.
        val rowsFragment = childFragmentManager.findFragmentById(R.id.search_results) as? RowsSupportFragment
            ?: RowsSupportFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.search_results, it).commitNow()
            }
        rowsFragment.adapter = rowsAdapter
        rowsFragment.onItemViewClickedListener = object : OnCardItemViewClickedListener() {
            override val navigationController: NavigationController?
                get() = activity as? NavigationController
            // Routes card clicks under the search screen.
            override val itemRouter = ItemRouter(Screen.SEARCH)
        }

        view.findViewById<SearchBar>(R.id.searchBar).setSearchBarListener(object : SearchBar.SearchBarListener {
            override fun onSearchQueryChange(query: String) {
                // While the user types, each change is searched with the delay.
                viewModel.search(query, SEARCH_DELAY_MILLIS)
            }

            override fun onSearchQuerySubmit(query: String) {
                // Submitting searches at once, without the delay argument.
                viewModel.search(query)
            }

            override fun onKeyboardDismiss(query: String) {}
        })
        // Asks the view model to run the last query again.
        view.findViewById<View>(R.id.search_retry).setOnClickListener { viewModel.retry() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection stops when the view
            // stops and starts again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchState.collect { render(it) }
            }
        }

        // Placed last, so the host is told the view exists only after the rows, listeners and
        // collection are set up.
        fragmentAdapter.fragmentHost.notifyViewCreated(fragmentAdapter)
    }

    private fun render(state: TvSearchViewModel.SearchViewState) {
        // With no view, there is nothing to update and the state is dropped.
        val view = view ?: return
        // A null diff callback replaces all rows at once.
        rowsAdapter.setItems(state.listRows, null)
        view.findViewById<View>(R.id.search_loading).isVisible = state.showLoading
        view.findViewById<TextView>(R.id.search_message).apply {
            isVisible = state.showEmptyMessage || state.showError
            // When both flags are set, the error text wins over the no-results text.
            setText(if (state.showError) R.string.general_errors_connection_issue_message_error else R.string.search_no_results_text)
        }
        view.findViewById<View>(R.id.search_retry).isVisible = state.showError
        // Once there are results, focus coming into the page goes to them instead of the bar.
        view.findViewById<SearchFrameLayout>(R.id.search_frame).focusSearchBar = state.listRows.isEmpty()
    }

    companion object {
        /**
         * Typing waits this long, so only the query the user pauses on is searched.
         */
        private const val SEARCH_DELAY_MILLIS = 500L
    }
}
