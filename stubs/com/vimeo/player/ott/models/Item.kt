// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.Item, written from the app's own
// implementers and callers.
package com.vimeo.player.ott.models

import com.vimeo.player.ott.models.video.metadata.Metadata
import java.util.Date

/**
 * Anything the catalogue lists: a video, collection, live event, product, extra or comment.
 * Members are read-only here so implementers may declare them as val or var.
 */
interface Item {
    val id: Long
    val title: String?
    val description: String?
    val pageUrl: String?
    val siteId: Long?
    val thumbnails: Thumbnails?
    val createdAt: Date
    val updatedAt: Date

    /**
     * Items that carry no metadata, such as extras and comments, keep this null.
     */
    val metadata: Metadata?
        get() = null
}
