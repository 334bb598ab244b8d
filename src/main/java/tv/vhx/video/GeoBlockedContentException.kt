/*
 * A bare Exception subtype with no message or fields, recognised only by its type.
 */
package tv.vhx.video

class GeoBlockedContentException : Exception()
