// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.video.metadata.ReleaseDate,
// written from the app's ReleaseDatesDeserializer.
package com.vimeo.player.ott.models.video.metadata

/**
 * One entry of a "release_dates" array. The app reads none of its fields.
 */
class ReleaseDate
