/*
 * Reorders a products page to follow a given list of ids and keeps the page's pagination
 * unchanged.
 */
package tv.vhx.interactors.product

import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.response.ProductsPage

object SortProductsPageInteractor {
    fun sort(productIds: List<Long>, productsPage: ProductsPage): ProductsPage {
        val sortedList = mutableListOf<OTTProduct>()
        // If two items share an id, associateBy keeps the last one.
        val productsById = productsPage.items.associateBy { it.id }
        // Ids missing from the page are skipped, and page items not listed are dropped, so the
        // result may be shorter than either input.
        productIds.forEach { productId ->
            productsById[productId]?.let { product ->
                sortedList.add(product)
            }
        }
        return ProductsPage(sortedList, productsPage.pagination)
    }
}
