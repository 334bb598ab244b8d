/*
 * Bundles an optional video id with an optional context parent.
 */
package tv.vhx.api.analytics

import tv.vhx.ui.item.ContextParent

data class VideoDetailIdSet(
    val videoId: Long?,
    val contextParent: ContextParent?
)
