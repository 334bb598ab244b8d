package tv.vhx.api.analytics

/**
 * How the last tapped product is being bought. value is the label sent with Segment's order
 * transaction; Branch labels a purchase or a rental from it.
 */
enum class PurchaseContext(val value: String) {
    /**
     * Backends receive value, never the constant name.
     */
    Buy("buy"),
    Rent("rent"),
}
