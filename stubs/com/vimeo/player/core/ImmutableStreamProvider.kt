// Stand-in for the vendor player SDK's com.vimeo.player.core.ImmutableStreamProvider, written from
// the app's OfflineVideo.
package com.vimeo.player.core

/**
 * Always gives the one [stream] it was made with.
 */
class ImmutableStreamProvider(private val stream: Stream) : StreamProvider {

    override fun getStream(): Stream = stream
}
