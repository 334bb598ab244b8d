package tv.vhx.ui.access

import android.os.Parcel
import android.os.Parcelable

/**
 * The plan the user chose to buy, passed from the plans step to the subscription gate and kept
 * there while the user signs up.
 */
data class BuyInfo(val sku: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only sku, read back in the same order.
        parcel.writeString(sku)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BuyInfo> = object : Parcelable.Creator<BuyInfo> {
            // A null sku comes back as an empty string.
            override fun createFromParcel(parcel: Parcel): BuyInfo = BuyInfo(parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<BuyInfo?> = arrayOfNulls(size)
        }
    }
}
