// Stand-in for the vendor player SDK's com.vimeo.player.ott.live.OttLiveStreamManager, written from
// the app's PlayerView.
package com.vimeo.player.ott.live

/**
 * Follows a live stream for the player.
 */
class OttLiveStreamManager {

    /**
     * What the live stream is doing.
     */
    sealed class LiveEvent {
        /**
         * The stream is on air and can be played.
         */
        object Ready : LiveEvent()
    }
}
