/*
 * Fetches the first page of the site's categories and adds one card row per category, then fills
 * each row with a second request for that category's first ROW_SIZE items. Rows are added as soon
 * as the category list arrives, with empty adapters that are filled when each item request
 * returns. Every subscription goes into one CompositeDisposable, which onDestroy clears. Card
 * clicks go through OnCardItemViewClickedListener, routed with Screen.BROWSE.
 */
package tv.vhx.tv.home.browse

import android.os.Bundle
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.navigation.NavigationController
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.OnCardItemViewClickedListener
import tv.vhx.tv.adapter.ItemsRowAdapter
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * Browse page of the TV home: one row of cards per category of the site, its first items and a
 * "view all" card when it holds more.
 */
class TvBrowseFragment : RowsSupportFragment() {

    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val disposables = CompositeDisposable()

    /**
     * Read again on each use, so every request carries the current site id.
     */
    private val siteId: String get() = Branded.siteId.toString()

    /**
     * The platform id sent with both requests. Fire TV devices get their own id, and any other
     * device counts as Android TV.
     */
    private val platform: String
        get() = if (Device.isFireTv) PlatformIdentifier.FireTv.id else PlatformIdentifier.AndroidTv.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = rowsAdapter
        onItemViewClickedListener = object : OnCardItemViewClickedListener() {
            override val navigationController: NavigationController?
                get() = activity as? NavigationController
            // Routes card clicks under the browse screen.
            override val itemRouter = ItemRouter(Screen.BROWSE)
        }

        // Only page 1 of the categories is requested, so categories past that page never get a
        // row. If the request fails, the error handler does nothing and the page stays empty.
        disposables.add(
            RestClient.apiServicesV2.categories(siteId, platform, INCLUDE_EVENTS, page = 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page -> page.categories.forEachIndexed { index, category -> addRow(index, category) } }, {})
        )
    }

    /**
     * Adds the row for one category and starts the request for its cards. The header id is the
     * category's position in the response.
     */
    private fun addRow(index: Int, category: Collection) {
        // Categories with no thumbnail type use the default card shape.
        val thumbnailType = category.thumbnailType ?: ThumbnailType.DEFAULT
        val rowAdapter = ItemsRowAdapter(CardPresenter.getInstance(CardPresenter.Config(fromBrowse = true, thumbnailType = thumbnailType)))
        // The row is added before its items arrive. Rows therefore keep category order, even
        // though the item requests can finish in any order.
        rowsAdapter.add(ListRow(HeaderItem(index.toLong(), category.title), rowAdapter))

        // Each card carries this parent, holding the category's id and item count, into its
        // ItemContext.
        val parent = ContextParent.Collection.Category(category.id, category.itemsCount)
        disposables.add(
            RestClient.apiServicesV2.collectionItems(siteId, category.id, platform, INCLUDE_EVENTS, page = 1, pageSize = ROW_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    val cards = page.items.map { CardPresenter.CardItem.Item(ItemContext(it, parent)) }
                    // The "view all" card is appended only when the API reports another page. For
                    // example, a category with 25 items shows 10 cards plus "view all". A category
                    // with exactly 10 items shows just the 10 cards.
                    rowAdapter.setItems(
                        if (page.pagination.hasNextPage) cards + CardPresenter.CardItem.ViewAll.Parent(category) else cards
                    )
                }, {})
        )
    }

    override fun onDestroy() {
        // Disposes of pending requests, so their callbacks no longer reach the adapters after the
        // fragment is gone.
        disposables.clear()
        super.onDestroy()
    }

    private companion object {
        const val INCLUDE_EVENTS = 1
        const val ROW_SIZE = 10
    }
}
