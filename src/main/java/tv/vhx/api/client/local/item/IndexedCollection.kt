package tv.vhx.api.client.local.item

import tv.vhx.api.models.collection.Collection

/**
 * A cleaner way to pass a [Collection] outside the data layer along with its index.
 */
class IndexedCollection(var collection: Collection, var index: Int)
