package tv.vhx.api.client.local.item

import tv.vhx.api.models.live.LiveEvent

/**
 * A cleaner way to pass a [LiveEvent] outside the data layer along with its index.
 */
class IndexedLiveEvent(var liveEvent: LiveEvent, var index: Int)
