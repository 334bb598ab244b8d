package tv.vhx.tv.itemsgrid

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vimeo.player.ott.models.Item
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import tv.vhx.api.RestClient
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.api.response.ItemsPage
import tv.vhx.interactors.brand.BrandInteractor
import tv.vhx.ui.item.ContextParent
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * Makes the paging source of the items grid (and of the items of a metadata entry in the video
 * details) for one kind of content; each call gives a fresh source, as Pager needs after an
 * invalidation.
 */
class ItemsPagingSourceFactory(private val contentType: ContentType) : () -> PagingSource<Int, Item> {

    /**
     * What the grid lists.
     */
    sealed class ContentType {
        data class Collection(val id: Long) : ContentType()
        data class Product(val id: Long) : ContentType()
        data class PastLiveEvents(val id: Long) : ContentType()

        /**
         * The videos that play after video [id], in the order of [parent] when there is one.
         */
        data class UpNext(val id: Long, val parent: ContextParent?) : ContentType()

        /**
         * All results of one kind for a search query.
         */
        sealed class Search(val query: String) : ContentType() {
            class Videos(query: String) : Search(query)
            class Collections(query: String) : Search(query)
        }

        /**
         * The site's videos and collections whose metadata has the entry [value] under [kind].
         */
        data class Metadata(val kind: String, val value: String) : ContentType()
    }

    /**
     * Each call makes a new source; Pager asks for one after every invalidation.
     */
    override fun invoke(): PagingSource<Int, Item> = ItemsPagingSource(contentType)

    private class ItemsPagingSource(private val contentType: ContentType) : PagingSource<Int, Item>() {

        // Read on every request, as is platform below.
        private val siteId: String get() = Branded.siteId.toString()

        private val platform: String
            get() = if (Device.isFireTv) PlatformIdentifier.FireTv.id else PlatformIdentifier.AndroidTv.id

        // For example, the first load has no key and asks for page 1 (no previous key, next key 2
        // if there is more). Page 3 has keys 2 and 4.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
            // Pages are numbered from 1 by the API.
            val page = params.key ?: 1
            return try {
                // The request runs on the IO dispatcher and is awaited there.
                val response = withContext(Dispatchers.IO) { request(page, params.loadSize).await() }
                LoadResult.Page(
                    data = response.items,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (response.pagination.hasNextPage) page + 1 else null
                )
            } catch (exception: Exception) {
                // Any failed request becomes an error for this page, which the Pager reports
                // instead of throwing.
                LoadResult.Error(exception)
            }
        }

        private fun request(page: Int, pageSize: Int): Single<out ItemsPage<Item>> {
            val api = RestClient.apiServicesV2
            // Search results come from the brand's site API client; every other type comes from
            // RestClient.
            val searchApi = BrandInteractor.siteApiClient.searchApi
            // Up next sends the parent's id whenever there is one, but sends the "collection"
            // context type only for a collection parent. Metadata runs the site search over videos
            // and collections, filtered by one kind-to-value entry.
            return when (contentType) {
                is ContentType.Collection -> api.collectionItems(siteId, contentType.id, platform, INCLUDE_EVENTS, page, pageSize)
                is ContentType.Product -> api.productItems(siteId, contentType.id, INCLUDE_EVENTS, page, pageSize)
                is ContentType.PastLiveEvents -> api.fetchLiveEventPastVideos(siteId, contentType.id, page, pageSize = pageSize)
                is ContentType.UpNext -> api.fetchUpNextVideos(
                    siteId,
                    contentType.id,
                    contextId = contentType.parent?.id,
                    contextType = if (contentType.parent is ContextParent.Collection) COLLECTION_CONTEXT else null,
                    page = page
                )
                is ContentType.Search.Videos -> searchApi.videos(contentType.query, pageSize, page)
                is ContentType.Search.Collections -> searchApi.collections(contentType.query, pageSize, page)
                is ContentType.Metadata ->
                    api.search(siteId, "", METADATA_TYPES, mapOf(contentType.kind to contentType.value), page, pageSize)
            }
        }

        /**
         * A refresh starts again from the first page.
         */
        override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null
    }

    private companion object {
        const val INCLUDE_EVENTS = 1
        const val COLLECTION_CONTEXT = "collection"
        /**
         * Several types go in one comma-separated value.
         */
        const val METADATA_TYPES = "video,collection"
    }
}
