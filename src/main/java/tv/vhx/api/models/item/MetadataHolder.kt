package tv.vhx.api.models.item

import com.vimeo.player.ott.models.video.metadata.Metadata

/**
 * Meta data holder.
 */
interface MetadataHolder {
    val hasInteractiveMetadata: Boolean
        get() {
            // True when at least one of genres, tags, cast or crew has entries; a null metadata
            // counts as empty.
            return !(metadata?.genres.isNullOrEmpty()
                    && metadata?.tags.isNullOrEmpty()
                    && metadata?.cast.isNullOrEmpty()
                    && metadata?.crew.isNullOrEmpty())
        }

    /**
     * Metadata associated with the underlying item.
     *
     * @return Metadata metadata.
     */
    val metadata: Metadata?
}
