package tv.vhx.api.models.collection

/**
 * Used in the [Collection] model. Defines a collection type
 *
 * @property value Type as a string
 */
enum class CollectionType(val value: String) {

    /**
     * GENERIC maps to the empty string, so an empty type string converts to GENERIC.
     */
    GENERIC(""),
    SERIES("series"),
    SEASON("season"),
    PLAYLIST("playlist"),
    MOVIE("movie"),
    CATEGORY("category"),
    DYNAMIC("dynamic");

    class Converter {
        /**
         * An unknown or null type string gives null.
         */
        fun fromString(type: String?) = values().firstOrNull { it.value == type }

        fun toString(type: CollectionType?) = type?.value
    }

}
