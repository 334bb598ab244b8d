package tv.vhx.api.models.product

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson model of the user's purchase of a product: how it was bought, when, and until when it gives
 * access.
 */
data class PurchaseInfo(
    @SerializedName("product_id")
    var productId: Long = 0L,
    @SerializedName("expires_at")
    var expiresAt: Date? = null,
    @SerializedName("purchase_type")
    var purchaseType: PurchaseType? = null,
    @SerializedName("purchased_at")
    var purchasedAt: Date? = null,
    @SerializedName("access")
    var access: String? = null,
    @SerializedName("source")
    var source: String? = null
) {

    /**
     * True once the expiry date has passed; a purchase without one never expires.
     */
    val isExpired: Boolean
        get() = expiresAt?.before(Date()) ?: false

    /**
     * value is the API's string. Converter.fromString maps it back and gives null for any other
     * string.
     */
    enum class PurchaseType(val value: String) {
        PURCHASE("purchase"),
        RENTAL("rental"),
        SUBSCRIPTION("subscription");

        class Converter {
            /**
             * An unknown or null type string gives null.
             */
            fun fromString(type: String?) = values().firstOrNull { it.value == type }
        }
    }
}
