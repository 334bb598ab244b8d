package tv.vhx.api.models.collection

/**
 * Used in the [Collection] model. Defines the shape of the thumbnails a collection's items are
 * shown with.
 *
 * @property value Type as a string
 * @property aspectRatio Width divided by height of the thumbnail
 * @property cardWidthModifier Factor applied to the default card width
 */
enum class ThumbnailType(val value: String, val aspectRatio: Float, val cardWidthModifier: Float) {

    DEFAULT("default", 16f / 9f, 1f),
    /**
     * The vertical card is three quarters of the default width, and its thumbnail is taller than
     * it is wide.
     */
    VERTICAL_FEATURED("vertical_featured", 2f / 3f, 0.75f);

    class Converter {
        /**
         * An unknown or null type string gives null.
         */
        fun fromString(type: String?) = values().firstOrNull { it.value == type }
    }
}
