// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.Thumbnail, written from the app's
// callers (Gson, Room's five thumbnail columns, ThumbnailsImp's parcelling, Preferences).
package com.vimeo.player.ott.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The URLs of one image in its sizes. Gson fills it from the JSON keys of the same names; any size
 * may be missing.
 */
data class Thumbnail(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
    val source: String? = null,
    val blurred: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the sizes back in this same order.
        out.writeString(small)
        out.writeString(medium)
        out.writeString(large)
        out.writeString(source)
        out.writeString(blurred)
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel) = Thumbnail(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Thumbnail?> = arrayOfNulls(size)
    }
}
