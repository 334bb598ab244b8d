/*
 * Shows a collection's title, description and sort button over a paged list of its items.
 * onViewCreated wires the views, then collects a Pager whose ItemsPagingSource calls loadPage for
 * each page number. loadPage reads the current ordering when it runs, so choosing a sort and
 * refreshing the adapter reloads from page 1 in the new order. Subclasses can change the title,
 * description, loader and sortability through the open members.
 */
package tv.vhx.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.response.ItemsPage
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.lists.EmptyListViewHolder
import tv.vhx.lists.Listable
import tv.vhx.lists.UserListAdapter
import tv.vhx.routing.ItemRouter
import tv.vhx.ui.dialog.SortItemsDialogFactory
import tv.vhx.util.Branded
import tv.vhx.util.SafeLinearLayoutManager

/**
 * The details of a collection (phone and tablet): its title and description over its items,
 * paged, in the order the user sorts them by. A tapped item opens its own screen. Opened to "view
 * more", it shows the items alone.
 */
open class CollectionDetailsFragment : BaseFragment(), EmptyListViewHolder.ActionListener {

    override val screen: Screen = Screen.COLLECTION_DETAIL

    /**
     * Built once per fragment rather than once per view, so it outlives a recreated view; its item
     * taps arrive in onItemAction.
     */
    private val adapter = UserListAdapter(::onItemAction, this)

    /**
     * The title, description and items pages the screen shows.
     */
    protected open val title: String? get() = arguments?.getString(TITLE)
    protected open val description: String? get() = arguments?.getString(DESCRIPTION)
    /**
     * Returns a request to run later, not a result; ordering is read when the request runs, not
     * when it is built.
     */
    protected open fun loadPage(page: Int, pageSize: Int): suspend () -> ItemsPage<*> = {
        RestClient.apiServicesV2.collectionItems(
            Branded.siteId.toString(),
            requireArguments().getLong(COLLECTION_ID),
            PlatformIdentifier.ANDROID,
            1,
            page,
            pageSize,
            ordering.param
        ).await()
    }

    /**
     * Collections can be sorted; the order chosen applies from the next load.
     */
    protected open val sortable: Boolean = true
    private var ordering = SortItemsDialogFactory.Ordering.Default

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_item_list_details, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewMore = arguments?.getBoolean(VIEW_MORE) ?: false
        view.findViewById<TextView>(R.id.details_title).text = title
        view.findViewById<TextView>(R.id.details_description).apply {
            text = description
            // Shown only outside view-more mode and when there is text, so a null, empty or
            // spaces-only description stays hidden.
            isVisible = !viewMore && !description.isNullOrBlank()
        }
        view.findViewById<View>(R.id.details_sort_button).apply {
            isVisible = sortable
            setOnClickListener {
                // The dialog opens on the current ordering. A new choice is stored, and refresh
                // makes the Pager build a new ItemsPagingSource, which starts again at page 1
                // because getRefreshKey gives null.
                SortItemsDialogFactory.show(context, SortItemsDialogFactory.State(
                    selectedOption = ordering,
                    options = listOf(
                        SortItemsDialogFactory.Ordering.Default,
                        SortItemsDialogFactory.Ordering.ReleaseDate,
                        SortItemsDialogFactory.Ordering.Alphabetical
                    ),
                    onSelectedOptionChanged = {
                        ordering = it
                        adapter.refresh()
                    }
                ))
            }
        }
        view.findViewById<RecyclerView>(R.id.details_items).apply {
            layoutManager = SafeLinearLayoutManager(view.context)
            adapter = this@CollectionDetailsFragment.adapter
        }

        // The factory runs on every refresh, so each refresh gets a new paging source.
        val pager = Pager(PagingConfig(pageSize = PAGE_SIZE)) { ItemsPagingSource(::loadPage) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is started and restarts on return; collectLatest drops
            // a previous PagingData when a new one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pager.flow.collectLatest { adapter.submitData(it) }
            }
        }
    }

    private fun onItemAction(action: VHXListItemHolder.ListItemAction) {
        // Only Select is acted on; other actions such as Remove are ignored here.
        if (action is VHXListItemHolder.ListItemAction.Select) {
            homeActivity?.navigateTo(ItemRouter(screen).getTargetFor(action.itemContext))
        }
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Pages of items, from page 1, as list rows.
     */
    private class ItemsPagingSource(
        private val loadPage: (page: Int, pageSize: Int) -> suspend () -> ItemsPage<*>
    ) : PagingSource<Int, Listable>() {

        /**
         * Null sends a refresh to the params.key ?: 1 branch, so a refresh reloads from the first
         * page.
         */
        override fun getRefreshKey(state: PagingState<Int, Listable>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listable> {
            val page = params.key ?: 1
            return try {
                val itemsPage = loadPage(page, PAGE_SIZE)()
                // Pages only go forward, so there is no previous key. The next key is page + 1
                // while the response says more pages follow: page 2 with more gives 3. Otherwise
                // null ends the list.
                LoadResult.Page(
                    itemsPage.items.map { Listable.Item(it) },
                    null,
                    if (itemsPage.pagination.hasNextPage) page + 1 else null
                )
            } catch (e: Exception) {
                // Any exception from the request or its mapping becomes an error result for the
                // paging adapter instead of escaping load.
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        /**
         * Used both as the Pager's page size and as the size each request asks for.
         */
        private const val PAGE_SIZE = 20
        /**
         * Private, so the id is set only through newInstance.
         */
        private const val COLLECTION_ID = "CollectionDetailsFragment.collectionId"
        const val TITLE = "CollectionDetailsFragment.title"
        const val DESCRIPTION = "CollectionDetailsFragment.description"
        const val VIEW_MORE = "CollectionDetailsFragment.viewMore"

        fun newInstance(collection: Collection, viewMore: Boolean): CollectionDetailsFragment =
            CollectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong(COLLECTION_ID, collection.id)
                    putString(TITLE, collection.title)
                    putString(DESCRIPTION, collection.description)
                    putBoolean(VIEW_MORE, viewMore)
                }
            }
    }
}
