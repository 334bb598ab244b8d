package tv.vhx.search

/**
 * Answer of the v2 search_filters request: the filters a site offers for its search. The app
 * reads none of its fields.
 */
class SearchFiltersResponse
