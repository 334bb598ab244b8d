/*
 * Defines a closed family of video metadata records for Gson to fill from JSON, where fields
 * marked SerializedName read that JSON key and the others use their property names. Each record
 * carries its own id and a parent id. Date and rating records also share a location through
 * Localized. CanonicalCollection adds a parent collection to the ids, name and href of its
 * relation base class.
 */
package tv.vhx.api.models.video

import com.google.gson.annotations.SerializedName
import java.util.Date
import tv.vhx.api.models.collection.Collection

@Deprecated("Use com.vimeo.player.ott.models.video.metadata.Metadata instead")
sealed class Metadata {

    /**
     * Implemented by ReleaseDate and Rating, so callers can read location without knowing which of
     * the two they hold.
     */
    interface Localized {
        var location: String?
    }

    data class CastMember(
            var id: Long = 0,
            var parentId: Long = 0,
            @SerializedName("label")
            var label: String? = null,
            @SerializedName("value")
            var value: String? = null
    ) : Metadata()

    data class CrewMember(
            var id: Long = 0,
            var parentId: Long = 0,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("role_label")
            var role: String? = null
    ) : Metadata()

    data class Genre(
            var id: Long = 0,
            var parentId: Long = 0,
            var name: String? = null,
            var value: String? = null
    ) : Metadata()

    data class Tag(
            var id: Long = 0,
            var parentId: Long = 0,
            var name: String? = null
    ) : Metadata()

    data class ReleaseDate(
            var id: Long = 0,
            var parentId: Long = 0,
            @SerializedName("date")
            var date: Date? = null,
            @SerializedName("location")
            override var location: String? = null
    ) : Metadata(), Metadata.Localized

    data class Rating(
            var id: Long = 0,
            var parentId: Long = 0,
            @SerializedName("rating")
            var rating: String? = null,
            @SerializedName("location")
            override var location: String? = null
    ) : Metadata(), Metadata.Localized

    /**
     * Left open because CanonicalCollection extends it, and a data class cannot be open.
     */
    open class CanonicalCollectionRelation(
        var id: Long = 0,
        var videoId: Long = 0,
        var parentCollectionId: Long? = 0,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("href")
        var href: String? = null
    ) : Metadata()

    /**
     * The generated equals, hashCode and copy use only parent, the sole primary-constructor
     * property, so two instances with the same parent compare equal even when their id or name
     * differ.
     */
    data class CanonicalCollection(
        var parent: Collection?
    ) : CanonicalCollectionRelation() {

        // Relation fields keep their defaults; only the id is taken over.
        constructor(id: Long, parent: Collection?) : this(parent) {
            this.id = id
        }
    }

}
