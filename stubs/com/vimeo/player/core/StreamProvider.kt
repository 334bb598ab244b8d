// Stand-in for the vendor player SDK's stream provider type (com.vimeo.player.core), written from the
// app's callers of PlaybackInfo.Builder.
package com.vimeo.player.core

/**
 * Where the player gets a video's streams from.
 */
interface StreamProvider
