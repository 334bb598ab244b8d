/*
 * Carries a purchasable product's display fields and passes it between Android components as a
 * Parcelable. The five strings and trialPeriod are written and read back in one fixed order, and
 * durationText is worked out again from id each time an instance is built, including when it is
 * read from a Parcel.
 */
package tv.vhx.billing

import android.os.Parcel
import android.os.Parcelable
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded

data class BillingProduct(val id: String?, val price: String?, val title: String?, val description: String?, val currencyCode: String?, val trialPeriod: Int) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString. Any id other than the monthly or yearly id from Branded, null included,
     * gives null.
     */
    val durationText: String? = if (id == Branded.monthlySubscriptionId) {
        VHXApplication.getString(R.string.subscription_plans_option_period_month_text)
    } else if (id == Branded.yearlySubscriptionId) {
        VHXApplication.getString(R.string.subscription_plans_option_period_year_text)
    } else {
        null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(price)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(currencyCode)
        dest.writeInt(trialPeriod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingProduct> = object : Parcelable.Creator<BillingProduct> {
            override fun createFromParcel(source: Parcel): BillingProduct {
                return BillingProduct(source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<BillingProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

}
