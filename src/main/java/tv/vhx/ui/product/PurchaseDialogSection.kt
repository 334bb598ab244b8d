package tv.vhx.ui.product

import tv.vhx.ui.access.ProductAccessInfo

/**
 * What the purchase choice of a product shows on TV: its store offers as one card each.
 */
sealed class PurchaseDialogSection {

    /**
     * A product with its buy and rent offers; the card reads its label from them.
     */
    data class ProductOption(val productAccessInfo: ProductAccessInfo) : PurchaseDialogSection()
}
