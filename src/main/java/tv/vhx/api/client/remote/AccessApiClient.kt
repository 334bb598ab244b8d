package tv.vhx.api.client.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.Customer
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.api.models.subscription.CustomerWithOAuth
import tv.vhx.api.models.subscription.ReceiptAssociationBody
import tv.vhx.api.models.subscription.UserAuthentication
import tv.vhx.billing.ReceiptData
import tv.vhx.ui.access.AuthViewModel
import tv.vhx.util.Branded

/**
 * The signed-in customer and the products they have unlocked, as the OTT API reports them. Both
 * are kept in Preferences and published as LiveData, which starts from the stored values so the
 * app knows the user's access before the first request ends.
 */
object AccessApiClient {

    /**
     * Lazy, so Preferences are read on first use rather than when the object is created.
     */
    private val customer: MutableLiveData<Customer?> by lazy {
        MutableLiveData(VHXApplication.preferences.customer)
    }

    private val unlockedProductIds: MutableLiveData<List<Long>> by lazy {
        MutableLiveData(VHXApplication.preferences.unlockedProductIds)
    }

    /**
     * The customer of the current session; one request serves every caller until clearCache.
     */
    private var customerRequest: Single<Customer>? = null

    fun getCustomerLiveData(): LiveData<Customer?> = customer

    fun getUnlockedProductIdsLiveData(): LiveData<List<Long>> = unlockedProductIds

    /**
     * Fetches the ids of the products the user has unlocked and publishes them. Values are set on
     * the main thread before the Single succeeds, so whatever runs after it reads the new ids.
     * A signed-out user has none.
     */
    fun updateUserPermissions(): Single<List<Long>> {
        val userId = VHXApplication.preferences.userId
        // A signed-out user gets an empty list without any request.
        val productIds = if (userId == null) {
            Single.just(emptyList())
        } else {
            RestClient.apiServices.fetchProductIds(Branded.siteId.toString(), userId)
                .map<List<Long>> { it.productIds }
        }

        return productIds
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Stored before it is published, so a later clearCache publishes the same ids.
                VHXApplication.preferences.setUnlockedProductIds(it)
                unlockedProductIds.value = it
            }
    }

    /**
     * Loads the customer of the token the gate just stored (which signs them in), then their
     * unlocked products. Succeeds with the customer once both are stored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchUserInfo(authViewModel: AuthViewModel): Single<Customer> {
        // cache() replays the first result to later subscribers, so callers share one customer
        // request until it is cleared.
        val request = customerRequest ?: RestClient.apiServicesV2.fetchCustomer(Branded.siteId.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                VHXApplication.preferences.customer = it
                customer.value = it
            }
            .cache()
            .also { customerRequest = it }

        // The permissions are fetched again on every call, even when the customer comes from the
        // cached request. A failure in either request clears the cache below.
        return request.flatMap { customer -> updateUserPermissions().map { customer } }
            // A failed request is not kept, so a retry asks the server again.
            .doOnError { customerRequest = null }
    }

    /**
     * Asks the server to email a password-reset link to the email the user last typed in
     * (Preferences.subscriptionEmail).
     */
    fun forgotPassword(): Single<ResponseBody> =
        RestClient.apiServices.forgotPassword(
            "${VHXApplication.preferences.baseUrl}/forgot_password",
            VHXApplication.preferences.subscriptionEmail
        )

    /**
     * Trades the user's email and password for their token.
     */
    fun signIn(email: String, password: String): Single<OAuthToken> =
        RestClient.apiServices.signIn(UserAuthentication(email, password, "password"))

    /**
     * Creates the customer; the answer carries their token.
     */
    fun signUp(name: String, email: String, password: String): Single<CustomerWithOAuth> =
        RestClient.apiServices.signUp(name, email, password)

    /**
     * A new code for the user to enter on the site's activation page.
     */
    fun requestActivationCode(): Single<String> =
        RestClient.apiServices.requestActivationCode().map { it["code"].asString }

    /**
     * The token of an activation code once the user has entered it, or nothing while they have
     * not (404). Other failures are errors.
     */
    fun checkActivationCode(code: String): Maybe<OAuthToken> =
        RestClient.apiServices.checkActivationCode(code).flatMapMaybe { response ->
            val token = response.body()
            when {
                // A successful response with no body is not 404, so it falls through to an error.
                response.isSuccessful && token != null -> Maybe.just(token)
                response.code() == 404 -> Maybe.empty()
                else -> Maybe.error(HttpException(response))
            }
        }

    /**
     * Links a store receipt to the signed-in customer.
     */
    fun associateReceipt(body: ReceiptAssociationBody): Completable =
        RestClient.apiServices.associateReceipt(body)

    /**
     * The customer a store receipt belongs to, with a new token; nothing when it belongs to
     * nobody yet.
     */
    fun verifyPurchase(receipt: ReceiptData): Maybe<CustomerWithOAuth> =
        RestClient.apiServices
            .verifyPurchase(receipt.toBillingJson(null).toJsonFormat().toRequestBody("application/json".toMediaTypeOrNull()))
            .toMaybe()
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() == 404) Maybe.empty() else Maybe.error(error)
            }

    /**
     * Forgets what was fetched: the customer and unlocked products are read again from
     * Preferences (empty after a sign-out), and the next fetchUserInfo asks the server again.
     * Call on the main thread.
     */
    fun clearCache() {
        // Dropping the request means the next fetchUserInfo asks the server again instead of
        // replaying the old customer.
        customerRequest = null
        customer.value = VHXApplication.preferences.customer
        unlockedProductIds.value = VHXApplication.preferences.unlockedProductIds
    }
}
