package tv.vhx.ui.item.action

/**
 * A button an item's screen shows: its text and the theme attribute of its icon (0 for none).
 */
interface ICallToAction {
    val label: String
    /**
     * Check for 0 before resolving this against the current theme.
     */
    val iconResourceId: Int
}
