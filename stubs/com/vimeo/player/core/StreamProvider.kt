// Stand-in for the vendor player SDK's stream provider type (com.vimeo.player.core), written from the
// app's callers of PlaybackInfo.Builder.
package com.vimeo.player.core

/**
 * Where the player gets a video's streams from.
 */
interface StreamProvider {

    /**
     * The stream to play, or null when it cannot be had. It may be looked up online, so the player
     * asks for it off the main thread.
     */
    fun getStream(): Stream?
}
