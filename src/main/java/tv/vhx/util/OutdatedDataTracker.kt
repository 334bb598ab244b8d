package tv.vhx.util

/**
 * Helps notifying that an item in a data source with unique ids is outdated
 */
class OutdatedDataTracker<T>(val provider: Provider<T>) {
    /**
     * Object that helps a DataTracker perform operations with a specific data set
     */
    interface Provider<T> {
        /**
         * The data source
         */
        fun getDataSource(): Collection<T>

        /**
         * Determines whether an item is outdated
         */
        fun isItemOutdated(item: T): Boolean

        /**
         * Notifies that the item in {position} is outdated
         */
        fun notifyItemOutdated(position: Int, item: T)
    }

    /**
     * Lives in the companion, so the set is shared by every tracker and any of them can clear ids
     * another still needed.
     */
    companion object {
        val outdatedItemsIdSet = HashSet<Long>()
    }

    /**
     * Checks the data source for outdated items and notifies them
     */
    fun outdate() {
        // If there are any ids tracked as outdated
        if (outdatedItemsIdSet.isNotEmpty()) {
            // For each item in the data source
            provider.getDataSource().forEachIndexed { index, item ->
                // If it is outdated
                if (provider.isItemOutdated(item)) {
                    // Notify it
                    provider.notifyItemOutdated(index, item)
                }
            }

            // Cleared only after a full pass, and only when it was non-empty; items are found
            // through isItemOutdated, not by matching ids here.
            outdatedItemsIdSet.clear()
        }
    }
}
