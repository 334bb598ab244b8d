package tv.vhx.api.response

import tv.vhx.api.models.Pagination
import tv.vhx.api.models.product.OTTProduct

/**
 * The user's subscription products, read like any products page.
 */
class UserSubscriptionsResponse(
    items: List<OTTProduct>,
    pagination: Pagination
) : ProductsPage(items, pagination)
