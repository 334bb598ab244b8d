package tv.vhx.api.analytics.bigpicture

/**
 * Where a search query came from.
 */
enum class VxQueryType {
    /**
     * Typed by the user.
     */
    UserInput,
}
