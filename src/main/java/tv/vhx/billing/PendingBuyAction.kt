/*
 * Pairs a billing SKU with a numeric product id, compared by value.
 */
package tv.vhx.billing

data class PendingBuyAction(val sku: String, val productId: Long)
