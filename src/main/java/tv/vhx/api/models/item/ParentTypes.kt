package tv.vhx.api.models.item

/**
 * The types of parents, for a child. For Example, a Product and/or a Collection can be parents.
 */
class ParentTypes {
    companion object {
        /**
         * These values overlap ChildTypes numerically and must not be compared across the two.
         */
        const val PRODUCT = 0
        const val COLLECTION = 1
    }
}
