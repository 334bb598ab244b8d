/*
 * Feeds a Pager's PagingData into an AsyncPagingDataDiffer that is bound to no RecyclerView. Every
 * update the differ reports causes the grid's ArrayObjectAdapter to be rebuilt from the differ's
 * full snapshot of loaded items. Selecting a card reads the same index through the differ, which
 * lets paging continue. The fragment must be made with newInstance, because onCreate reads the
 * fields it sets, and contentType must be set before then.
 */
package tv.vhx.tv.itemsgrid

import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.vimeo.player.ott.models.Item
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.navigation.NavigationController
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.OnCardItemViewClickedListener
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext

/**
 * A paged grid of cards: the items of a collection or product, past live events, up next, or all
 * results of a search. A card click opens the item's screen.
 */
class TvItemsGridFragment : VerticalGridSupportFragment() {

    private var itemContext: ItemContext<*>? = null
    private var gridTitle: String? = null
    private var subtitle: String? = null
    private var screen: Screen = Screen.NONE
    /**
     * Chooses the paging source and decides which parent the cards carry.
     */
    private lateinit var contentType: ItemsPagingSourceFactory.ContentType

    /**
     * Items match when their ids are equal and are unchanged when they are equal as a whole.
     */
    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            // Every callback ignores its positions and counts and rebuilds the whole adapter.
            override fun onInserted(position: Int, count: Int) = showLoadedItems()
            override fun onRemoved(position: Int, count: Int) = showLoadedItems()
            override fun onMoved(fromPosition: Int, toPosition: Int) = showLoadedItems()
            override fun onChanged(position: Int, count: Int, payload: Any?) = showLoadedItems()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is used if present, otherwise the subtitle.
        title = gridTitle ?: subtitle

        val thumbnailType = (itemContext?.item as? Collection)?.thumbnailType ?: ThumbnailType.DEFAULT
        gridPresenter = VerticalGridPresenter().apply {
            // Vertical featured thumbnails get 6 columns; every other thumbnail type gets 4.
            numberOfColumns = if (thumbnailType == ThumbnailType.VERTICAL_FEATURED) 6 else 4
        }
        // Starts empty; showLoadedItems fills it.
        adapter = ArrayObjectAdapter(CardPresenter.getInstance(CardPresenter.Config(thumbnailType = thumbnailType)))

        onItemViewClickedListener = object : OnCardItemViewClickedListener() {
            override val navigationController: NavigationController?
                get() = activity as? NavigationController
            // Routes card clicks under the screen passed to newInstance.
            override val itemRouter = ItemRouter(screen)
        }
        // Reading an item through the differ is what makes it load the next page.
        setOnItemViewSelectedListener { _, item, _, _ ->
            val index = (adapter as ArrayObjectAdapter).indexOf(item)
            // The adapter holds the snapshot's items in the same order, so the selected card's
            // index is used to read the matching item from the differ.
            if (index >= 0) differ.getItem(index)
        }

        lifecycleScope.launch {
            // Each page asks for 20 items. With Paging's default initial load of three pages, the
            // first load asks for 60. collectLatest drops the submission of an older PagingData
            // once a newer one arrives.
            Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = ItemsPagingSourceFactory(contentType))
                .flow
                .collectLatest { differ.submitData(it) }
        }
    }

    /**
     * Rebuilds every card from the loaded items, recomputing the parent each time.
     */
    private fun showLoadedItems() {
        val parent = cardParent()
        (adapter as ArrayObjectAdapter).setItems(
            differ.snapshot().items.map { CardPresenter.CardItem.Item(ItemContext(it, parent)) },
            null
        )
    }

    /**
     * The parent the cards were reached from: the collection listed, or the parent of up next.
     */
    private fun cardParent(): ContextParent? = when (val type = contentType) {
        is ItemsPagingSourceFactory.ContentType.Collection ->
            ContextParent.Collection(type.id, (itemContext?.item as? Collection)?.itemsCount)
        is ItemsPagingSourceFactory.ContentType.UpNext -> type.parent
        else -> null
    }

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * Sets the fields directly on the new instance, and onCreate reads them later.
         */
        fun newInstance(
            itemContext: ItemContext<*>? = null,
            title: String?,
            screen: Screen,
            contentType: ItemsPagingSourceFactory.ContentType,
            subtitle: String? = null
        ) = TvItemsGridFragment().also {
            it.itemContext = itemContext
            it.gridTitle = title
            it.screen = screen
            it.contentType = contentType
            it.subtitle = subtitle
        }
    }
}
