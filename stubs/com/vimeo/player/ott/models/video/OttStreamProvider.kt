// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.OttStreamProvider, written
// from the app's callers.
package com.vimeo.player.ott.models.video

import com.vimeo.player.core.StreamProvider

/**
 * Streams of a catalogue video, found online by the video's id.
 */
class OttStreamProvider(private val videoId: Long) : StreamProvider
