/*
 * Holds one optional Thumbnail per aspect ratio, filled by Gson from ratio-named JSON keys, and
 * lets the set travel between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, since the six values are written and read back
 * by position alone.
 */
package tv.vhx.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Thumbnail
import com.vimeo.player.ott.models.Thumbnails

data class ThumbnailsImp(
        @SerializedName("16_9") override val aspectRatio16by9: Thumbnail? = null,
        @SerializedName("1_1") override val aspectRatio1by1: Thumbnail? = null,
        @SerializedName("2_3") override val aspectRatio2by3: Thumbnail? = null,
        @SerializedName("16_6") override val aspectRatio16by6: Thumbnail? = null,
        @SerializedName("16_14") override val aspectRatio16by14: Thumbnail? = null,
        @SerializedName("2_3_featured") override val aspectRatio2by3Featured: Thumbnail? = null
): Thumbnails, Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Thumbnail is cast to Parcelable, so a non-null value must also implement Parcelable
        // or the cast throws ClassCastException.
        out.writeParcelable(aspectRatio16by9 as Parcelable?, flags)
        out.writeParcelable(aspectRatio1by1 as Parcelable?, flags)
        out.writeParcelable(aspectRatio2by3 as Parcelable?, flags)
        out.writeParcelable(aspectRatio16by6 as Parcelable?, flags)
        out.writeParcelable(aspectRatio16by14 as Parcelable?, flags)
        out.writeParcelable(aspectRatio2by3Featured as Parcelable?, flags)
    }

    /**
     * Named CREATOR so Android can find it as the static field that Parcelable unmarshalling
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ThumbnailsImp> {
        /**
         * Reads six entries in the order writeToParcel wrote them, using this class's loader to
         * rebuild each Thumbnail; an entry written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ThumbnailsImp(
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?,
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?,
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?,
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?,
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?,
                parcel.readParcelable<Parcelable>(ThumbnailsImp::class.java.classLoader) as Thumbnail?
        )
        override fun newArray(size: Int): Array<ThumbnailsImp?> = arrayOfNulls(size)
    }
}
