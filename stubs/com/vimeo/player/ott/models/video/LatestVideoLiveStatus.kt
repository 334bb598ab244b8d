// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.LatestVideoLiveStatus,
// written from the app's callers.
package com.vimeo.player.ott.models.video

import com.google.gson.annotations.SerializedName

/**
 * The answer to a live event status request: where the event's latest video stands.
 */
class LatestVideoLiveStatus(
    @SerializedName("status") val status: LiveStatus? = null
)
