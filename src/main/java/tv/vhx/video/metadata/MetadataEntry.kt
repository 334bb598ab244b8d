package tv.vhx.video.metadata

import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.Single
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.item.MetadataHolder
import tv.vhx.util.Branded

/**
 * One entry of an item's metadata, as its details list it: a video's canonical collection, which
 * opens as collections do, or a genre, tag, cast or crew member, which lists the site's items that
 * carry it.
 */
sealed class MetadataEntry(val label: String) {

    class CanonicalCollection(val collection: Collection) : MetadataEntry(collection.title.orEmpty())

    /**
     * The search filter that finds the items carrying this entry: [kind] is the metadata key
     * (genres, tags, cast or crew) and [value] the entry's value under it.
     */
    class Filter(label: String, val kind: String, val value: String) : MetadataEntry(label)

    companion object {
        private const val GENRES = "genres"
        private const val TAGS = "tags"
        private const val CAST = "cast"
        private const val CREW = "crew"

        /**
         * The entries of [item]: a video's canonical collection first, then each genre, tag, cast
         * member and crew member.
         */
        fun of(item: Item): Single<List<MetadataEntry>> {
            // Items that are not a MetadataHolder, or have no metadata, give no filters. Genres
            // and cast filter on value, tags and crew on name; an entry without its filter key is
            // dropped.
            val filters = (item as? MetadataHolder)?.metadata?.let { metadata ->
                metadata.genres.orEmpty().mapNotNull { genre -> genre.value?.let { Filter(genre.name ?: it, GENRES, it) } } +
                    metadata.tags.orEmpty().mapNotNull { tag -> tag.name?.let { Filter(it, TAGS, it) } } +
                    metadata.cast.orEmpty().mapNotNull { member -> member.value?.let { Filter(member.label ?: it, CAST, it) } } +
                    metadata.crew.orEmpty().mapNotNull { member ->
                        member.name?.let { name ->
                            val label = member.roleLabel?.let { VHXApplication.getString(R.string.item_details_metadata_crew_member_text).format(name, it) }
                            // With a role, the label is the crew string formatted with the name
                            // then the role; without one, the name alone. The filter uses the name
                            // either way.
                            Filter(label ?: name, CREW, name)
                        }
                    }
            }.orEmpty()
            // Non-videos and videos with no canonical collection answer at once, with no request.
            val collectionId = (item as? OttVideo)?.canonicalCollectionId ?: return Single.just(filters)
            // If this request fails, the whole Single fails and the filters are lost with it.
            return RestClient.apiServicesV2.collection(Branded.siteId.toString(), collectionId)
                .map { listOf(CanonicalCollection(it)) + filters }
        }
    }
}
