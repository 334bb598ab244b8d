/*
 * Wraps a product with its purchase record, read from the "purchase_info" JSON key, and derives
 * expiry and access state from that record. Parcel support writes one int, which the creator reads
 * back before building an instance.
 */
package tv.vhx.api.models.product.purchased

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.product.PurchaseInfo

class PurchasedProduct : OTTProduct(), Parcelable {
    @SerializedName("purchase_info")
    var purchaseInfo: PurchaseInfo = PurchaseInfo()

    val isPurchaseExpired: Boolean
        get() = purchaseInfo.isExpired

    /**
     * True only when the access string is exactly "active"; any other value, including a different
     * letter case, gives false.
     */
    val isActive: Boolean
        get() = purchaseInfo.access == "active"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchasedProduct> = object : Parcelable.Creator<PurchasedProduct> {
            override fun createFromParcel(parcel: Parcel): PurchasedProduct {
                parcel.readInt()
                return PurchasedProduct()
            }

            override fun newArray(size: Int): Array<PurchasedProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

}
