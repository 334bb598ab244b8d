package tv.vhx.api.client.local.item

import tv.vhx.api.models.video.Video

/**
 * A cleaner way to pass a [Video] outside the data layer along with its index.
 */
class IndexedVideo(var video: Video, var index: Int)
