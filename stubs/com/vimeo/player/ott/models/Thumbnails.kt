// Stand-in for the vendor player SDK's com.vimeo.player.ott.models.Thumbnails, written from the
// app's ThumbnailsImp and its readers.
package com.vimeo.player.ott.models

/**
 * The images of an item, one [Thumbnail] per aspect ratio; a ratio the API did not send is null.
 */
interface Thumbnails {
    val aspectRatio16by9: Thumbnail?
    val aspectRatio1by1: Thumbnail?
    val aspectRatio2by3: Thumbnail?
    val aspectRatio16by6: Thumbnail?
    val aspectRatio16by14: Thumbnail?
    val aspectRatio2by3Featured: Thumbnail?
}
