package tv.vhx.api.client.local.item

import tv.vhx.api.models.product.OTTProduct

/**
 * A cleaner way to pass a [OTTProduct] outside the data layer along with its index.
 */
class IndexedProduct(var product: OTTProduct, var index: Int)
