// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.LatestVideoLiveStatus,
// written from the app's callers.
package com.vimeo.player.ott.models.video

/**
 * The answer to a live event status request. The app reads none of its fields.
 */
class LatestVideoLiveStatus
