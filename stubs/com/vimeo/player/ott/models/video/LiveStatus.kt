// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.LiveStatus, written from the
// app's callers (the API's "live_status" and the names Room stores).
package com.vimeo.player.ott.models.video

import com.google.gson.annotations.SerializedName

/**
 * Where a live video stands; the API sends the names in lower case.
 */
enum class LiveStatus {
    @SerializedName("started") STARTED,
    @SerializedName("pending") PENDING,
    @SerializedName("ended") ENDED,
    @SerializedName("preview") PREVIEW,
    @SerializedName("disconnected") DISCONNECTED
}
