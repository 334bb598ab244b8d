package tv.vhx.ui.item

/**
 * Where an item was reached from. Analytics reads it to say which collection an item was picked
 * in, at which position and out of how many items; the access rules read it too.
 */
sealed class ContextParent(val id: Long, val itemsTotal: Int?) {

    /**
     * Position of the item last picked in this parent; the screen that shows the items sets it.
     */
    var itemIndex: Int? = null

    /**
     * Open so Category can extend it. itemsTotal stays null when the number of items is not known.
     */
    open class Collection(id: Long, itemsTotal: Int? = null) : ContextParent(id, itemsTotal) {

        /**
         * A category collection; featured ones are shown as the highlighted row.
         */
        class Category(id: Long, itemsTotal: Int? = null, val featured: Boolean = false) : Collection(id, itemsTotal)
    }
}
