/*
 * Groups the self, first, previous, next and last page links.
 */
package tv.vhx.api.models

@Suppress("unused")
data class ListLinks(
    val self: Link?,
    val first: Link?,
    val prev: Link?,
    val next: Link?,
    val last: Link?
)
