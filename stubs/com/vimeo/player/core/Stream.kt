// Stand-in for the vendor player SDK's com.vimeo.player.core.Stream, written from the app's
// OfflineVideo.
package com.vimeo.player.core

/**
 * One playable stream at [url], with the text tracks that go with it; a downloaded video's stream
 * is its local file.
 */
class Stream(private val url: String?, val textTracks: List<TextTrack> = emptyList())
