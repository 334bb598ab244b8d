package tv.vhx.api

import com.google.gson.JsonObject
import com.vimeo.player.ott.models.Item

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import tv.vhx.api.models.ItemListPage
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.api.models.subscription.ReceiptAssociationBody
import tv.vhx.api.models.subscription.UserAuthentication
import tv.vhx.api.models.video.VideoFile
import tv.vhx.api.models.video.comment.Comment
import tv.vhx.api.models.video.comment.NewComment
import tv.vhx.ui.access.ProductIdsResponse
import tv.vhx.util.Branded

interface ApiServices {

    companion object {

        const val SEARCH_PAGE_SIZE = 50

        const val PURCHASES_PAGE_SIZE = 50
    }

    /**
     * Revokes the given token using the OAuth client credentials, which are sent as form fields
     * rather than headers.
     */
    @FormUrlEncoded
    @POST("/oauth/revoke")
    fun revokeToken(
            @Field("token") token: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String
    ): Single<ResponseBody>

    /**
     * Same form fields as revokeToken, but posted to the endpoint that revokes the user's other
     * tokens.
     */
    @FormUrlEncoded
    @POST("/oauth/revoke_others")
    fun revokeOthersToken(
            @Field("token") token: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String
    ): Single<ResponseBody>

    @FormUrlEncoded
    @POST("/oauth/expire")
    fun expireToken(@Field("token") token: String): Single<ResponseBody>

    /**
     * The password grant: the user's email and password for a token.
     */
    @POST("/oauth/token")
    fun signIn(@Body authentication: UserAuthentication): Single<OAuthToken>

    /**
     * Creates a customer; the answer embeds the new customer's token.
     */
    @FormUrlEncoded
    @POST("/customers")
    fun signUp(
            @Field("name") name: String,
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("client_id") clientId: String = Branded.oauthClientId,
            @Field("client_secret") clientSecret: String = Branded.oauthClientSecret): Single<CustomerWithOAuth>

    /**
     * A new activation code, which the user enters on the site's activation page to sign this
     * device in. The answer holds it under "code".
     */
    @FormUrlEncoded
    @POST("/oauth/codes")
    fun requestActivationCode(
            @Field("client_id") clientId: String = Branded.oauthClientId,
            @Field("client_secret") clientSecret: String = Branded.oauthClientSecret): Single<JsonObject>

    /**
     * The token of an activation code once the user has entered it; 404 until then. The response
     * itself is returned, so waiting is not an error.
     */
    @GET("/oauth/codes/{code}")
    fun checkActivationCode(@Path("code") code: String): Single<Response<OAuthToken>>

    /**
     * Links a store receipt to the signed-in customer, which unlocks its product.
     */
    @POST("/receipts")
    fun associateReceipt(@Body body: ReceiptAssociationBody): Completable

    /**
     * The customer a store receipt was linked to, with a new token; 404 when it is linked to none.
     * The body is the receipt's billing JSON.
     */
    @POST("/receipts/verify")
    fun verifyPurchase(@Body billing: RequestBody): Single<CustomerWithOAuth>

    @FormUrlEncoded
    @POST
    fun forgotPassword(
            @Url url: String,
            @Field("email") email: String,
            @Field("client_id") clientId: String = Branded.oauthClientId,
            @Field("client_secret") clientSecret: String = Branded.oauthClientSecret): Single<ResponseBody>

    /**
     * The full address comes from the caller, so this request is not tied to the base URL.
     */
    @GET
    fun fetchVideoUrl(
            @Url url: String
    ): Single<List<VideoFile>>

    /**
     * The product value is marked as already encoded, so Retrofit adds it to the query as given.
     * It must not be escaped twice. Retrofit leaves out a null pageSize, which lets the server use
     * its own page size.
     */
    @GET("/collections")
    fun searchForCollections(
            @Query(value = "product", encoded = true) url: String,
            @Query("query") query: String,
            @Query("page") page: Int = 1,
            @Query("per_page") pageSize: Int? = null
    ): Single<ItemListPage<Item>>

    /**
     * Takes the same parameters as searchForCollections and has the same encoding rule for
     * product. Only the path differs.
     */
    @GET("/videos")
    fun searchForVideos(
            @Query(value = "product", encoded = true) url: String,
            @Query("query") query: String,
            @Query("page") page: Int = 1,
            @Query("per_page") pageSize: Int? = null
    ): Single<ItemListPage<Item>>

    @PUT("/me/watchlist")
    fun addToWatchlist(@Body body: Map<String, String>): Completable

    /**
     * DELETE sends the map as query parameters, not as a body.
     */
    @DELETE("/me/watchlist")
    fun removeFromWatchlist(@QueryMap query: Map<String, String>): Completable

    @PUT("/settings")
    fun updateUserSettings(@Body requestBody: RequestBody): Completable

    /**
     * Uses the same endpoint as updateUserSettings, but returns a plain Call, so the caller runs
     * and handles the request itself.
     */
    @PUT("/settings")
    fun updateUserDisplayName(@Body options: Map<String, String>): Call<ResponseBody>

    /**
     * Fetches the product ids of a user on a site.
     *
     * @param siteId site id
     * @param userId user id
     * @return product ids list
     */
    @GET("/sites/{site_id}/users/{user_id}/product_ids")
    fun fetchProductIds(@Path("site_id") siteId: String, @Path("user_id") userId: String): Single<ProductIdsResponse>

    /**
     * Get a list of comments on a specific video.
     *
     * @param videoId the video id.
     * @param page page number for pagination.
     * @return list of comments.
     */
    @GET("/comments")
    fun listCommentsForVideo(@Query("video") videoId: Long?, @Query("page") page: Int): Single<ItemListPage<Comment>>

    /**
     * Get a list of replies on a specific comment.
     *
     * @param commentId the specific comment id.
     * @param page page number for pagination.
     * @param url video's comments URL.
     * @return list of comments.
     */
    @GET("/comments/{id}")
    fun listRepliesForComment(@Path("id") commentId: Long, @Query("video") url: String?, @Query("page") page: Int): Single<Comment>

    /**
     * Post a comment or a reply on video's comments.
     *
     * @param comment the comment data.
     * @return the newly posted comment.
     */
    @POST("/comments")
    fun postComment(@Body comment: NewComment): Single<Comment>

    /**
     * Report a comment.
     *
     * @param commentId comment id.
     * @param unnecessary optional form field sent with the report.
     * @return completion status.
     */
    @FormUrlEncoded
    @POST("/comments/{id}/report")
    fun reportComment(@Path("id") commentId: Long, @Field("unnecessary") unnecessary: String? = null): Completable

    /**
     * Remove a comment.
     *
     * @param commentId comment id.
     * @return completion status.
     */
    @DELETE("/comments/{id}")
    fun deleteComment(@Path("id") commentId: Long): Completable
}
