package tv.vhx.api.analytics.bigpicture

import tv.vhx.ui.item.ContextParent

/**
 * The kind of collection an item was selected from.
 */
enum class VxCollectionType {
    /**
     * Any ContextParent.Collection subtype other than Category falls into Collection.
     */
    Category,
    Collection,
    /**
     * Any parent that is not a collection.
     */
    Other;

    companion object {
        /**
         * A category is itself a collection, so it is checked first.
         */
        fun from(parent: ContextParent): VxCollectionType = when (parent) {
            is ContextParent.Collection.Category -> Category
            is ContextParent.Collection -> Collection
            else -> Other
        }
    }
}
