package tv.vhx.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.metadata.ReleaseDate
import com.vimeo.player.ott.models.video.metadata.Tag
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tv.vhx.EspressoIdlingResource
import tv.vhx.VHXApplication
import tv.vhx.api.authentication.OAuthInterceptor
import tv.vhx.api.client.remote.interceptors.RetryInterceptor
import tv.vhx.api.client.remote.interceptors.VimeoOttHeadersInterceptor
import tv.vhx.api.models.ItemListPage
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.api.models.collection.CollectionType
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.product.PurchaseInfo
import tv.vhx.util.Branded

/**
 * The app's one way to the OTT API: a Gson that knows every API adapter, one HTTP client that
 * identifies the app, authorizes and retries its requests, and the Retrofit services of the v1
 * and v2 APIs. Both APIs are read from the base URL in Preferences (the QA server setting), taken
 * when first used.
 */
object RestClient {

    /**
     * Gson picks a registered adapter by exact type, so each list adapter serves only fields of
     * that exact List type. Both services and the token refresh share this instance.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ItemListPage::class.java, ItemListPageDeserializer())
        .registerTypeAdapter(listType<Item>(), ItemsDeserializer())
        .registerTypeAdapter(listType<OTTProduct>(), ProductsDeserializer())
        .registerTypeAdapter(listType<ReleaseDate>(), ReleaseDatesDeserializer())
        .registerTypeAdapter(CollectionType::class.java, CollectionTypeDeserializer())
        .registerTypeAdapter(ThumbnailType::class.java, ThumbnailTypeDeserializer())
        .registerTypeAdapter(PurchaseInfo.PurchaseType::class.java, PurchaseTypeDeserializer())
        .registerTypeAdapter(Tag::class.java, MetadataTagDeserializer())
        .create()

    /**
     * Host of the v2 API, without a trailing slash; its paths start with /v2.
     */
    val v2BaseUrl: String by lazy { VHXApplication.preferences.baseUrl }

    /**
     * Lazy in an object: a base URL changed after first use takes effect only in a new process.
     */
    val apiServices: ApiServices by lazy {
        // Retrofit refuses a base URL whose path does not end in a slash, so a bare host is
        // accepted.
        retrofit(VHXApplication.preferences.baseUrl).create(ApiServices::class.java)
    }

    val apiServicesV2: ApiServicesV2 by lazy {
        retrofit(v2BaseUrl).create(ApiServicesV2::class.java)
    }

    /**
     * The OAuth interceptor comes before the retry one, so every try carries the token and a
     * refreshed token is retried as well.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Application interceptors run in the order added, so the headers are on the request
        // before OAuth and retry see it.
        OkHttpClient.Builder()
            .addInterceptor(VimeoOttHeadersInterceptor())
            .addInterceptor(PreferencesOAuthInterceptor)
            .addInterceptor(RetryInterceptor())
            .build()
            .also { EspressoIdlingResource.registerHttpClient("RestClient", it) }
    }

    /**
     * Calls run on the io scheduler, so callers may subscribe from the main thread.
     */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * The type of List<T> exactly as Kotlin declares list fields, with no wildcard.
     */
    private inline fun <reified T> listType() = TypeToken.getParameterized(List::class.java, T::class.java).type

    /**
     * Authorizes requests with the user's token, or with the public one when nobody is signed in.
     */
    private object PreferencesOAuthInterceptor : OAuthInterceptor() {

        override fun getOAuthToken(): OAuthToken? = VHXApplication.preferences.priorityOAuthToken

        /**
         * Trades the refresh token for a new token at /oauth/token and stores it in place of the
         * current one. Null when there is no refresh token or the server refuses it.
         */
        override fun refreshToken(currentOAuthToken: OAuthToken): OAuthToken? {
            val refreshToken = currentOAuthToken.refreshToken ?: return null
            val body = FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("client_id", Branded.oauthClientId)
                .add("client_secret", Branded.oauthClientSecret)
                .build()
            val request = Request.Builder()
                .url("${VHXApplication.preferences.baseUrl}/oauth/token")
                .post(body)
                .build()

            // A synchronous call, made on the thread already running the request. A refused
            // refresh gives null, while a network failure throws IOException out of here. use
            // closes the response either way.
            val newToken = okHttpClient.newCall(request).execute().use { response ->
                response.body?.string()?.takeIf { response.isSuccessful }
            }?.let { gson.fromJson(it, OAuthToken::class.java) } ?: return null

            // Same rule as clearToken: while a user token is stored, the refreshed token replaces
            // it. Otherwise it replaces the public one.
            if (VHXApplication.preferences.privateOAuthToken != null) {
                VHXApplication.preferences.privateOAuthToken = newToken
            } else {
                VHXApplication.preferences.publicOAuthToken = newToken
            }
            return newToken
        }

        /**
         * The refreshed token was refused as well, so the session is over.
         */
        override fun onInvalidRefreshToken() {
            // Clears the stored tokens and the API client's account together.
            VHXApplication.signOut()
        }

        /**
         * Clears the token in use: the user's, or else the public one.
         */
        override fun clearToken() {
            if (VHXApplication.preferences.privateOAuthToken != null) {
                VHXApplication.preferences.privateOAuthToken = null
            } else {
                VHXApplication.preferences.publicOAuthToken = null
            }
        }
    }
}
