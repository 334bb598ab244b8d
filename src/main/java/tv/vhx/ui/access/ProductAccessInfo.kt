/*
 * Pairs a product with whether the user already has access, the in-app buy and rent offers loaded
 * for it, and any error from loading them. Its computed properties turn that state into an
 * availability flag and a button label. It also travels through a Parcel. writeToParcel and
 * CREATOR must handle the fields in the same order: product, access flag, a 0/1 marker before each
 * offer, then the error.
 */
package tv.vhx.ui.access

import android.os.Parcel
import android.os.Parcelable
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.billing.BillingProduct

data class ProductAccessInfo(
        val product: OTTProduct,
        val hasAccess: Boolean = false,
        val buyInApp: BillingProduct? = null,
        val rentInApp: BillingProduct? = null,
        val loadError: Throwable? = null
): Parcelable {

    /**
     * True only when at least one offer loaded and there was no error, so a buy offer that came
     * with a load error still gives false.
     */
    val isAvailable: Boolean
    get() = (buyInApp != null || rentInApp != null) && loadError == null

    val label: String
        get() {
            val unsentReceiptData = VHXApplication.preferences.unsentReceiptData
            // Branch order matters: a pending receipt outranks everything, then any other unsent
            // receipt, then a load error, and only then the offers. For example, a product with
            // both offers but a pending receipt shows the pending label.
            return when {
                unsentReceiptData?.isPending == true -> VHXApplication.getString(R.string.subscription_tvod_purchase_pending_button)
                // Reached only when receipt data exists but isPending is not true, meaning
                // registration of an earlier purchase can still be resumed.
                VHXApplication.preferences.unsentReceiptData != null -> VHXApplication.getString(R.string.subscription_resume_registration_button)
                loadError != null -> VHXApplication.getString(R.string.product_load_error_button)
                buyInApp != null && rentInApp != null -> VHXApplication.getString(R.string.product_buy_or_rent_text)
                // The offer's price is formatted into the label text.
                buyInApp != null -> VHXApplication.res.getString(R.string.product_buy_text, buyInApp.price)
                rentInApp != null -> VHXApplication.res.getString(R.string.product_rent_text, rentInApp.price)
                else -> VHXApplication.getString(R.string.product_buy_or_rent_text_tv)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeInt(if (hasAccess) 1 else 0)

        // A 0 marker stands for null. A 1 is followed by the offer's own fields, written inline,
        // which CREATOR reads back with BillingProduct.CREATOR rather than readParcelable.
        when (buyInApp) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                buyInApp.writeToParcel(parcel, flags)
            }
        }

        when (rentInApp) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                rentInApp.writeToParcel(parcel, flags)
            }
        }

        // loadError is written as Serializable, so a Throwable must be serializable to survive
        // parceling.
        parcel.writeSerializable(loadError)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductAccessInfo> = object : Parcelable.Creator<ProductAccessInfo> {
            // Reads fields in exactly the order writeToParcel wrote them, and treats any nonzero
            // marker as a present offer.
            override fun createFromParcel(parcel: Parcel): ProductAccessInfo = ProductAccessInfo(
                    parcel.readParcelable<OTTProduct>(ProductAccessInfo::class.java.classLoader),
                    hasAccess = parcel.readInt() != 0,
                    buyInApp = when (parcel.readInt()) {
                        0 -> null
                        else -> BillingProduct.CREATOR.createFromParcel(parcel)
                    },
                    rentInApp = when (parcel.readInt()) {
                        0 -> null
                        else -> BillingProduct.CREATOR.createFromParcel(parcel)
                    },
                    loadError = parcel.readSerializable() as Throwable?
            )

            override fun newArray(size: Int): Array<ProductAccessInfo?> = arrayOfNulls(size)
        }
    }

}
