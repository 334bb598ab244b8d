package tv.vhx.api.models.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import java.util.Date
import tv.vhx.api.models.ThumbnailsImp

/**
 * Gson model of a product: a subscription, or a title sold or rented on its own, with the store
 * SKUs that sell it. The defaults below apply when a key is absent from the JSON.
 */
open class OTTProduct : Item, Parcelable {

    @SerializedName("id")
    override var id: Long = 0L

    @SerializedName("title")
    override var title: String? = null

    @SerializedName("description")
    override var description: String? = null

    @SerializedName("page_url")
    override var pageUrl: String? = null

    @SerializedName("site_id")
    override var siteId: Long? = null

    @SerializedName("created_at")
    override var createdAt: Date = Date()

    @SerializedName("updated_at")
    override var updatedAt: Date = Date()

    @SerializedName("items_count")
    var itemsCount: Int = 0

    /**
     * How long a rental lasts; null when the product cannot be rented.
     */
    @SerializedName("rental_access_period_in_seconds")
    var rentalAccessPeriodInSeconds: Long? = null

    @SerializedName("trailer_video_id")
    var trailerVideoId: Long? = null

    @SerializedName("thumbnails")
    override var thumbnails: ThumbnailsImp? = null

    /**
     * A JSON without this key keeps a disabled preorder, so isPreorder has a value to read.
     */
    @SerializedName("preorder")
    var preOrder: PreOrder = PreOrder()

    @SerializedName("skus")
    var skus: Skus? = null

    @SerializedName("tier")
    var tier: Tier? = null

    /**
     * A product sold before its release date.
     */
    data class PreOrder(
        @SerializedName("enabled") val isEnabled: Boolean = false,
        @SerializedName("release_date") val releaseDate: Date? = null
    )

    /**
     * The store SKUs that sell this product; a missing one means the store does not offer it.
     */
    data class Skus(
        @SerializedName("google_purchase") val googlePurchase: String?,
        @SerializedName("google_rental") val googleRental: String?,
        @SerializedName("amazon_purchase") val amazonPurchase: String?,
        @SerializedName("amazon_rental") val amazonRental: String?
    )

    /**
     * level and free are null when the API leaves them out.
     */
    data class Tier(
        @SerializedName("level") val level: Int?,
        @SerializedName("free") val free: Boolean?
    )

    /**
     * Nothing here needs special parcel handling such as file descriptors, so no content flags are
     * set.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcelled as its JSON, which CREATOR reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson writes every field under its SerializedName, so the Gson in CREATOR rebuilds the
        // same product, subclass fields aside.
        parcel.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OTTProduct> = object : Parcelable.Creator<OTTProduct> {
            // Reads the single JSON string that writeToParcel wrote, so the two must stay in step.
            override fun createFromParcel(parcel: Parcel): OTTProduct =
                Gson().fromJson(parcel.readString(), OTTProduct::class.java)

            override fun newArray(size: Int): Array<OTTProduct?> = arrayOfNulls(size)
        }
    }
}

/**
 * True when the product can be bought before its release.
 */
fun OTTProduct.isPreorder(): Boolean = preOrder.isEnabled
