// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.metadata.Tag, written from
// the app's MetadataTagDeserializer.
package com.vimeo.player.ott.models.video.metadata

/**
 * One tag of an item's metadata; the API sends it as a bare string.
 */
data class Tag(val name: String? = null)
