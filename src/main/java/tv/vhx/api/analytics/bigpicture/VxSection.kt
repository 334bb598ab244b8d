package tv.vhx.api.analytics.bigpicture

/**
 * The sections of the library screen.
 */
enum class VxSection {
    MyList,
    Offline,
    Purchased,
}
