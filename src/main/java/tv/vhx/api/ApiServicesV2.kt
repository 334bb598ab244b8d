/*
 * Declares site-scoped v2 endpoints for Retrofit, and an instance also carries the calls of
 * OttApiService. Each method is a GET under /v2/sites/{site_id}, with the URL built from its @Path
 * values. Each @Query whose value is not null is appended in parameter order. Every call returns
 * an RxJava Single that emits the parsed body or signals an error. Paged lists take page and
 * per_page, and a null per_page leaves the page size to the server.
 */
package tv.vhx.api

import com.vimeo.player.ott.api.OttApiService
import com.vimeo.player.ott.models.video.LatestVideoLiveStatus

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import tv.vhx.api.models.Customer
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.video.Video
import tv.vhx.api.response.CategoriesPage
import tv.vhx.api.response.CollectionItemsPage
import tv.vhx.api.response.ProductsPage
import tv.vhx.api.response.ResultsPage
import tv.vhx.api.response.UpNextPageItemsPage
import tv.vhx.api.response.UserSubscriptionsResponse
import tv.vhx.api.response.VideosPage
import tv.vhx.search.SearchFilterOptionsResponse
import tv.vhx.search.SearchFiltersResponse

interface ApiServicesV2 : OttApiService {

    @GET("/v2/sites/{site_id}/me")
    fun fetchCustomer(
        @Path("site_id") siteId: String
    ): Single<Customer>

    @GET("/v2/sites/{site_id}/categories")
    fun categories(
        @Path("site_id") siteId: String,
        @Query("include_products_for") includeProductsFor: String,
        @Query("include_events") includeEvents: Int,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int? = null
    ): Single<CategoriesPage>

    @GET("/v2/sites/{site_id}/live_events/{live_event_id}")
    fun liveEvent(
        @Path("site_id") siteId: String,
        @Path("live_event_id") liveEventId: Long
    ): Single<LiveEvent>

    /**
     * include_events defaults to 1, so a call with only the two ids still sends include_events=1.
     */
    @GET("/v2/sites/{site_id}/collections/{collection_id}")
    fun collection(
        @Path("site_id") siteId: String,
        @Path("collection_id") collectionId: Long,
        @Query("include_events") includeEvents: Int = 1
    ): Single<Collection>

    /**
     * Null pageSize and sortBy are dropped from the URL. For example, page 2 with both null gives
     * items?include_products_for=X&include_events=1&page=2.
     */
    @GET("/v2/sites/{site_id}/collections/{collection_id}/items")
    fun collectionItems(
        @Path("site_id") siteId: String,
        @Path("collection_id") collectionId: Long,
        @Query("include_products_for") includeProductsFor: String,
        @Query("include_events") includeEvents: Int,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int? = null,
        @Query("sort_by") sortBy: String? = null
    ): Single<CollectionItemsPage>

    /**
     * Unlike most calls here, sortBy comes before pageSize, so positional callers must keep that
     * order; named arguments avoid mixing them up.
     */
    @GET("/v2/sites/{site_id}/live_events/{live_event_id}/videos/past")
    fun fetchLiveEventPastVideos(
        @Path("site_id") siteId: String,
        @Path("live_event_id") liveEventId: Long,
        @Query("page") page: Int = 1,
        @Query("sort_by") sortBy: String? = null,
        @Query("per_page") pageSize: Int? = null
    ): Single<VideosPage>

    @GET("/v2/sites/{site_id}/videos/{id}")
    fun video(
        @Path("site_id") siteId: String,
        @Path("id") videoId: Long
    ): Single<Video>

    /**
     * contextId and contextType are appended independently, so passing only one of them yields a
     * URL with just that parameter.
     */
    @GET("/v2/sites/{site_id}/videos/{id}/up_next")
    fun fetchUpNextVideos(
        @Path("site_id") siteId: String,
        @Path("id") videoId: Long,
        @Query("context_id") contextId: Long? = null,
        @Query("context_type") contextType: String? = null,
        @Query("page") page: Int = 1
    ): Single<UpNextPageItemsPage>

    @GET("/v2/sites/{site_id}/live_events/{live_event_id}/status")
    fun liveEventStatus(
        @Path("site_id") siteId: String,
        @Path("live_event_id") liveEventId: Long
    ): Single<LatestVideoLiveStatus>

    @GET("/v2/sites/{site_id}/users/{user_id}/products")
    fun userProducts(
        @Path("site_id") siteId: String,
        @Path("user_id") userId: String,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int? = null
    ): Single<ProductsPage>

    /**
     * ids is sent as a single query value exactly as given, so joining several ids into one string
     * is up to the caller.
     */
    @GET("/v2/sites/{site_id}/products")
    fun products(
        @Path("site_id") siteId: String,
        @Query("ids") ids: String,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int? = null
    ): Single<ProductsPage>

    @GET("/v2/sites/{site_id}/products/{product_id}/items")
    fun productItems(
        @Path("site_id") siteId: String,
        @Path("product_id") productId: Long,
        @Query("include_events") includeEvents: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int? = null
    ): Single<CollectionItemsPage>

    /**
     * entityType and entityId are appended only when not null. With both null, the request carries
     * just include_events, page and per_page if it is set.
     */
    @GET("/v2/sites/{site_id}/users/{user_id}/watchlist")
    fun getWatchlist(
        @Path("site_id") siteId: String,
        @Path("user_id") userId: String,
        @Query("include_events") includeEvents: Int,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int? = null,
        @Query("entity_type") entityType: String? = null,
        @Query("entity_id") entityId: Long? = null
    ): Single<CollectionItemsPage>

    @GET("/v2/sites/{site_id}/users/{user_id}/watching")
    fun getWatching(
        @Path("site_id") siteId: String,
        @Path("user_id") userId: String,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int? = null
    ): Single<CollectionItemsPage>

    /**
     * This uses the same path as getWatching and differs only by the context query. contextId has
     * no default, so callers must pass it, and a null drops it while context_type is always sent.
     */
    @GET("/v2/sites/{site_id}/users/{user_id}/watching")
    fun getResumeFromCollection(
        @Path("site_id") siteId: String,
        @Path("user_id") userId: String,
        @Query("context_id") contextId: Long?,
        @Query("context_type") contextType: String,
        @Query("page") page: Int = 1,
        @Query("per_page") pageSize: Int? = null
    ): Single<CollectionItemsPage>

    /**
     * The relative URL already holds type=subscription, and Retrofit keeps that fixed query. The
     * method adds no page or per_page, so the request carries no paging parameters.
     */
    @GET("/v2/sites/{site_id}/users/{user_id}/products?type=subscription")
    fun checkUserSubscriptions(
            @Path("site_id") siteId: String,
            @Path("user_id") userId: String
    ): Single<UserSubscriptionsResponse>

    @GET("/v2/sites/{site_id}/search_filters")
    fun searchFilters(
            @Path("site_id") siteId: String
    ): Single<SearchFiltersResponse>

    @GET("/v2/sites/{site_id}/search_filters/{filter_value}/options")
    fun searchFilterOptions(
            @Path("site_id") siteId: String,
            @Path("filter_value") filterValue: String,
            @Query("page") page: Int = 1,
            @Query("per_page") pageSize: Int? = null
    ): Single<SearchFilterOptionsResponse>

    /**
     * Each filtersMap entry becomes its own query parameter, placed after type and before page;
     * the empty default adds none. For example, q=x, type=video and filters {genre: drama} give
     * ?q=x&type=video&genre=drama&page=1&include_events=1.
     */
    @GET("/v2/sites/{site_id}/search")
    fun search(
            @Path("site_id") siteId: String,
            @Query("q") query: String,
            @Query("type") type: String,
            @QueryMap filtersMap: Map<String, String> = mapOf(),
            @Query("page") page: Int = 1,
            @Query("per_page") pageSize: Int? = null,
            @Query("include_events") includeEvents: Int = 1
    ): Single<ResultsPage>

    @GET("/v2/sites/{site_id}/extras/{id}/download")
    fun getExtraFileDownload(
            @Path("site_id") siteId: String,
            @Path("id") id: Long
    ): Single<ResultsPage>

    @GET("/v2/sites/{site_id}/extras/{id}")
    fun getExtra(
            @Path("site_id") siteId: String,
            @Path("id") id: Long
    ): Single<ExtraFile>
}
