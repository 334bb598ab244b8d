// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.Advertising, written from
// the app's callers.
package com.vimeo.player.ott.models.video

/**
 * The "advertising" object of a video. The app only carries it along and reads none of its fields.
 */
class Advertising
