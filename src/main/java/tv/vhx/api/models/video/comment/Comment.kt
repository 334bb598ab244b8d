/*
 * Models a video comment read from JSON, exposing its author and nested replies through the
 * embedded customer and comment list. It acts as a player Item whose title is the author's name
 * and whose description is the comment text. It crosses Parcel boundaries by round-tripping
 * through its own JSON form, so writeToParcel and createFromParcel must stay symmetric.
 */
package tv.vhx.api.models.video.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.Thumbnail
import com.vimeo.player.ott.models.Thumbnails

import java.util.Date

import kotlin.text.Charsets

import tv.vhx.api.models.JSONModel

data class Comment(
    @SerializedName("_links") var links: CommentLinks,
    @SerializedName("id") override val id: Long,
    @SerializedName("_embedded") private var embedded: CommentEmbedded,
    @SerializedName("video_id") val videoId: Int,
    @SerializedName("content") var content: String,
    @SerializedName("comments_count") var numberOfReplies: Int,
    @SerializedName("created_at") override val createdAt: Date,
    @SerializedName("updated_at") override val updatedAt: Date,
    @SerializedName("page_url") override val pageUrl: String?,
    @SerializedName("site_id") override val siteId: Long?
) : JSONModel(), Item, Parcelable {

    val userId: String?
        get() = embedded.customer.id

    /**
     * A customer id of "0" marks the comment as deleted.
     */
    val wasDeleted: Boolean
        get() = (userId == "0")

    val userName: String
        get() = embedded.customer.getUserName()

    val avatar: Thumbnail?
        get() = embedded.customer.avatar

    override val title: String
        get() = userName

    override val description: String
        get() = content

    /**
     * Missing replies become an empty list rather than null.
     */
    val replies: List<Comment>
        get() = embedded.comments ?: emptyList()

    override val thumbnails: Thumbnails?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    // Parcelled as length-prefixed UTF-8 JSON
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val json = toJsonFormat()
        val bytes = json.toByteArray(Charsets.UTF_8)
        // The byte count goes first so the reader can size its buffer before reading the array.
        parcel.writeInt(bytes.size)
        parcel.writeByteArray(bytes)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {

        override fun createFromParcel(parcel: Parcel): Comment {
            val bytes = ByteArray(parcel.readInt())
            parcel.readByteArray(bytes)
            val json = String(bytes, Charsets.UTF_8)
            // Decoding relies on toJsonFormat having written the same SerializedName keys this
            // class declares.
            return Gson().fromJson(json, Comment::class.java)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
