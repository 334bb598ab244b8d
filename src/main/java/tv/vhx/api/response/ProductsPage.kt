/*
 * Paged response whose items are products read from the "products" JSON key, with pagination kept
 * by ItemsPage.
 */
package tv.vhx.api.response

import com.google.gson.annotations.SerializedName
import tv.vhx.api.models.Pagination
import tv.vhx.api.models.product.OTTProduct

open class ProductsPage(
    @SerializedName("products")
    override val items: List<OTTProduct>,
    pagination: Pagination
) : ItemsPage<OTTProduct>(pagination)
