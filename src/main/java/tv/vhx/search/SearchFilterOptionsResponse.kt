package tv.vhx.search

/**
 * Answer of the v2 request for the options of one search filter. The app reads none of its
 * fields.
 */
class SearchFilterOptionsResponse
