package tv.vhx.api.models

/**
 * Holds one navigation hyperlink reference, which may be absent.
 */
data class Link(var href: String? = null)
